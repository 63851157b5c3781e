// Stand-in for ML Kit's barcode component registrar (BarcodeRegistrar of the barcode-scanning library, whose
// scanner runs a native detector): registers, in ML Kit's component runtime (MlKitContext), the scanner factory
// the app takes from there (qa.b_2), which builds ZXing-backed scanners. Named in the manifest's
// MlKitComponentDiscoveryService meta-data beside ML Kit's own common and vision registrars.
package standin.mlkit;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class BarcodeRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(qa.b_2.class).factory(container -> new qa.b_2()).build());
    }
}
