// Stand-in for Material's TextDrawableHelper.TextDrawableDelegate (onTextSizeChange, here onChanged).
package app.view;

public interface ViewCallback {
    void onChanged();
}
