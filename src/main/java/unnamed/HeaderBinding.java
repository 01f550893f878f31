/*
 * View holder for the shared header layout. bind looks up the five child views by their R ids
 * under the given root and wraps them, and it fails at once if any of them is absent. The fields
 * are final, so a binding stays tied to the root it was made from.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of the header layout that the screens include under the id "header". */
public final class HeaderBinding {
    public final View root;
    public final ImageView back;
    public final ImageView close;
    public final ImageView gallery;
    public final ImageView headerSetting;
    public final TextView title;

    public HeaderBinding(View root, ImageView back, ImageView close, ImageView gallery,
                         ImageView headerSetting, TextView title) {
        this.root = root;
        this.back = back;
        this.close = close;
        this.gallery = gallery;
        this.headerSetting = headerSetting;
        this.title = title;
    }

    /**
     * Java evaluates the arguments left to right, so the exception names the first missing id in
     * the order back, close, gallery, headersetting, title.
     */
    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root, find(root, com.elvelio.preschool.kidscoloring.R.id.back),
                find(root, com.elvelio.preschool.kidscoloring.R.id.close),
                find(root, com.elvelio.preschool.kidscoloring.R.id.gallery),
                find(root, com.elvelio.preschool.kidscoloring.R.id.headersetting),
                find(root, com.elvelio.preschool.kidscoloring.R.id.title));
    }

    /**
     * T is inferred from the constructor parameter, so a view of the wrong class under an id fails
     * with ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name text for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
