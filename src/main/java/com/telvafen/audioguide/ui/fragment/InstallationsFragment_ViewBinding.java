package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import e1.c_2;

/**
 * Copies the six views into the fragment's fields by id. a() clears them again once the view is
 * gone.
 */
public class InstallationsFragment_ViewBinding implements Unbinder {
    private InstallationsFragment target;

    public InstallationsFragment_ViewBinding(InstallationsFragment target, View source) {
        this.target = target;

        target.languagesContainer = c_2.d(source, R.id.settings_languages_container, "field 'languagesContainer'", ViewGroup.class);
        target.connectionContainer = c_2.d(source, R.id.settings_connection_container, "field 'connectionContainer'", ViewGroup.class);
        target.tvMyLanguages = c_2.d(source, R.id.tvMyLanguages, "field 'tvMyLanguages'", TextView.class);
        target.networkAccess = c_2.d(source, R.id.tvNetAccess, "field 'networkAccess'", TextView.class);
        target.txtPrefencesLang = c_2.d(source, R.id.txt_prefences_lang, "field 'txtPrefencesLang'", TextView.class);
        target.txtPrefencesNetworks = c_2.d(source, R.id.txt_prefences_networks, "field 'txtPrefencesNetworks'", TextView.class);
    }

    @Override
    public void a() {
        InstallationsFragment target = this.target;
        // Unbinding is allowed once only. A second call throws, so a double unbind fails
        // immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so a later call always
        // sees it as already cleared.
        this.target = null;

        target.languagesContainer = null;
        target.connectionContainer = null;
        target.tvMyLanguages = null;
        target.networkAccess = null;
        target.txtPrefencesLang = null;
        target.txtPrefencesNetworks = null;
    }
}
