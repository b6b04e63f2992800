package app.core;

/** One value of the document, by tag: 0 request config, 1 label, 2 a result buffer, 3 response config. */
public class ModuleScopeKey extends BindingFactory {
    public ModuleScopeKey(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        DocFile doc = (DocFile) this.inputs[0];
        switch (this.mode) {
            case 0:
                return doc.requestConfig;
            case 1:
                return doc.label;
            case 2:
                return doc.createResultBuffer();
            default:
                return doc.responseConfig;
        }
    }
}
