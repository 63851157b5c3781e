/*
 * Builds the create screen: it inflates a layout, gives its ViewPager2 a CreatePagerAdapter, links
 * a TabLayout to the pager with a mediator, and registers a kind-0 TabPageChangeDispatcher. That
 * dispatcher moves the tab strip and logs a page view on each selection. The pager is stored in
 * the viewPager field and read back from it before each later step.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.create.ui.CreatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

public final class CreateFragment extends ScreenFragment {
    /**
     * Set in onCreateView and null until the view has been created.
     */
    public ViewPager2 viewPager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container; the fragment returns the view itself.
        View inflate = layoutInflater.inflate(R.layout.main_frag_create, viewGroup, false);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.viewPager);
        this.viewPager = viewPager2;
        // Throws if the layout lacks R.id.viewPager.
        if (viewPager2 != null) {
            Context context = requireContext();
            viewPager2.setAdapter(new CreatePagerAdapter(context));
            TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.tablayout);
            // Each step reads the field again rather than reusing the local, and a null at any
            // step throws an uninitialized-property exception naming viewPager.
            ViewPager2 viewPager22 = this.viewPager;
            if (viewPager22 != null) {
                // Links the tab layout to the pager through a TabLayoutMediator, then attaches it.
                new TabLayoutMediator(tabLayout, viewPager22, new TabTitleStrategy(5, this)).attach();
                ViewPager2 viewPager23 = this.viewPager;
                if (viewPager23 != null) {
                    // On each page selection the kind-0 dispatcher scrolls this tab layout to the
                    // new position and logs a create page_view event, e.g. position 1 logs
                    // create_social_page.
                    viewPager23.registerOnPageChangeCallback(new TabPageChangeDispatcher(0, tabLayout));
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }
}
