// Stands in for the DCloud mini-program SDK's DCUniMPJSCallback: answers a mini program's call into the host; here
// the answer goes to the consumer given by whoever makes the callback.
package io.dcloud.feature.unimp;

import java.util.function.Consumer;

public class DCUniMPJSCallback {
    private final Consumer<Object> receiver;

    public DCUniMPJSCallback(Consumer<Object> receiver) {
        this.receiver = receiver;
    }

    public void invoke(Object data) {
        receiver.accept(data);
    }
}
