/*
 * Checks the message classes' fixed answers: ProtoMessage keeps one default instance, also
 * registered in MessageLite.DEFAULTS, and answers dispatch ids, while ProtoMessage2 and
 * RequestMessage answer their own method ids with builders, infos and defaults. Identity checks
 * tell a cached value from one built per call.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProtoMessagesTest {
    @Test
    public void protoMessageHoldsItsValueAndSharesDefaultAndParser() {
        ProtoMessage message = new ProtoMessage();
        message.setValue(5);
        assertEquals(5, message.getValue());
        assertSame(ProtoMessage.getDefaultInstance(), ProtoMessage.getDefaultInstance());
        assertSame(ProtoMessage.getDefaultInstance(), MessageLite.DEFAULTS.get(ProtoMessage.class));

        ProtoMessageBuilder builder = ProtoMessage.newBuilder();
        assertSame(ProtoMessage.getDefaultInstance(), builder.defaultInstance);
        assertTrue(builder.instance instanceof ProtoMessage);
        assertNotSame(builder.defaultInstance, builder.instance);

        // Id 7 yields a DefaultParser made once and then returned again.
        Object parser = message.dispatch(7, null);
        assertTrue(parser instanceof DefaultParser);
        assertSame(parser, message.dispatch(7, null));
        // Id 1 answers the byte 1, while id 2 with a null argument throws.
        assertEquals((byte) 1, message.dispatch(1, null));
        assertThrows(NullPointerException.class, () -> message.dispatch(2, null));
    }

    @Test
    public void protoMessage2AnswersMethodIds() {
        ProtoMessage2 message = new ProtoMessage2();
        assertEquals((byte) 1, message.invokeMethod(1));
        // Id 6 is cached, id 4 builds a new object on each call, and the info from id 3 points
        // back to the id 6 value.
        assertSame(message.invokeMethod(6), message.invokeMethod(6));
        assertNotSame(message.invokeMethod(4), message.invokeMethod(4));
        MessageInfo info = (MessageInfo) message.invokeMethod(3);
        assertSame(message.invokeMethod(6), info.defaultInstance);
        assertTrue(message.createBuilder() instanceof MessageBuilder);
        // For id 7 this class returns null, whereas RequestMessage below throws.
        assertNull(message.invokeMethod(7));
    }

    @Test
    public void requestMessageAnswersMethodIds() {
        RequestMessage message = new RequestMessage();
        assertTrue(message.dynamicMethod(4) instanceof RequestMessage);
        assertTrue(message.dynamicMethod(3) instanceof RawMessageInfo);
        MessageLiteBuilder builder = message.createBuilder();
        assertTrue(builder instanceof DefaultInstanceBuilder);
        assertSame(message.dynamicMethod(6), builder.defaultInstance);
        assertThrows(NullPointerException.class, () -> message.dynamicMethod(7));
    }
}
