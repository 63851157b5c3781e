package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.create.ui.CreatePagerAdapter;

import c0.c0_2;

import com.google.android.material.tabs.TabLayout;

import hc.Intrinsics;

import java.util.ArrayList;

import scannerapp.barcodescanner.qrscanner.R;

public final class CreateFragment extends ScreenFragment {
    public ViewPager2 viewPager;

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container; the fragment returns the view itself.
        View inflate = layoutInflater.inflate(R.layout.main_frag_create, viewGroup, false);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.viewPager);
        this.viewPager = viewPager2;
        // Throws if the layout lacks R.id.viewPager.
        if (viewPager2 != null) {
            Context context = J();
            viewPager2.setAdapter(new CreatePagerAdapter(context));
            TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.tablayout);
            ViewPager2 viewPager22 = this.viewPager;
            if (viewPager22 != null) {
                // Links the tab layout to the pager through qa.h_2, then calls b().
                new qa.h_2(tabLayout, viewPager22, new c0_2(5, this)).b();
                ViewPager2 viewPager23 = this.viewPager;
                if (viewPager23 != null) {
                    ((ArrayList) viewPager23.i0.target).add(new TabPageChangeDispatcher(0, tabLayout));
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
