/*
 * Binds the views of InstallationsFragment for ButterKnife: the constructor looks up each of the
 * six views by id in the inflated layout and assigns it to the matching fragment field, and unbind
 * sets those fields back to null. Since the first unbind drops the target, a binder can be unbound
 * only once.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvafen.audioguide.R;

import butterknife.internal.Utils;

public class InstallationsFragment_ViewBinding implements Unbinder {
    private InstallationsFragment target;

    public InstallationsFragment_ViewBinding(InstallationsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type, so a layout change fails here at bind time.
        target.languagesContainer = Utils.findRequiredViewAsType(source, R.id.settings_languages_container, "field 'languagesContainer'", ViewGroup.class);
        target.connectionContainer = Utils.findRequiredViewAsType(source, R.id.settings_connection_container, "field 'connectionContainer'", ViewGroup.class);
        target.tvMyLanguages = Utils.findRequiredViewAsType(source, R.id.tvMyLanguages, "field 'tvMyLanguages'", TextView.class);
        target.networkAccess = Utils.findRequiredViewAsType(source, R.id.tvNetAccess, "field 'networkAccess'", TextView.class);
        target.txtPrefencesLang = Utils.findRequiredViewAsType(source, R.id.txt_prefences_lang, "field 'txtPrefencesLang'", TextView.class);
        target.txtPrefencesNetworks = Utils.findRequiredViewAsType(source, R.id.txt_prefences_networks, "field 'txtPrefencesNetworks'", TextView.class);
    }

    @Override
    public void unbind() {
        InstallationsFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languagesContainer = null;
        target.connectionContainer = null;
        target.tvMyLanguages = null;
        target.networkAccess = null;
        target.txtPrefencesLang = null;
        target.txtPrefencesNetworks = null;
    }
}
