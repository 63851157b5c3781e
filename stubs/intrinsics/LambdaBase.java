// Stand-in for the lambda class behind a functions.UnaryCallback (ObjectDelegate kind 3).
package intrinsics;

import functions.UnaryCallback;

public abstract class LambdaBase implements UnaryCallback {
}
