package app.core;

/** SettingHandlerFactory under the name RenderComponent uses. */
public class GmsgHandlerFactory extends SettingHandlerFactory {
    public GmsgHandlerFactory(Object... args) {
        super(args);
    }
}
