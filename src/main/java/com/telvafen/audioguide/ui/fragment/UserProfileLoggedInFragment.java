/*
 * Shows the signed-in user's profile and lets them edit the name, email, password and avatar.
 * setProfileState switches between a read-only view and an edit view. onCreateOptionsMenu picks
 * the menu from the same profileState, so each switch is followed by invalidateOptionsMenu. An
 * avatar change runs from a choice dialog through permission checks (request codes 1001–1003) to
 * the camera or gallery, returns in onActivityResult (101, 102), is compressed by resizePhoto into
 * photoUris[0], and is sent by saveData. Server replies arrive as event callbacks: a profile
 * update success stores the user and returns to view mode, and a text-label success opens the
 * settings screen.
 */
package com.telvafen.audioguide.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.support.AppLogger;
import app.support.CircleTransform;
import app.support.FileUtils;
import app.support.FormValidator;
import app.support.PermissionHelper;
import app.support.PhotoHelper;
import app.support.TourPreferences;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProfileFailureEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProfileSuccessEvent;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import permissions.PermissionDelegate;

import java.io.File;

public class UserProfileLoggedInFragment extends BaseEventFragment {
    /**
     * Passed to AppLogger.logStartPage when the view is created.
     */
    private static final String logTag = UserProfileLoggedInFragment.class.getSimpleName();
    @BindView(R.id.profile_fragment_user_name)
    TextView userName;
    @BindView(R.id.profile_fragment_email)
    TextView userEmail;
    @BindView(R.id.profile_fragment_user_name_t_e)
    TextInputEditText userNameInput;
    @BindView(R.id.profile_fragment_user_email_t_e)
    TextInputEditText emailInput;
    @BindView(R.id.profile_fragment_user_password_t_e)
    TextInputEditText passwordInput;
    @BindView(R.id.profile_fragment_edit_profile_wrapper)
    LinearLayout editProfileFieldsWrapper;
    @BindView(R.id.profile_fragment_fields_wrapper)
    LinearLayout profileFieldsWrapper;
    @BindView(R.id.btnSignOut)
    Button btnSignOut;
    @BindView(R.id.profile_fragment_user_photo)
    ImageView userAvatar;
    @BindView(R.id.profile_fragment_edit_u_photo)
    ImageView userAvatarEditButton;

    /**
     * Target file for the camera shot; it is saved in onSaveInstanceState and restored in
     * onCreate, so result 102 can still find it if the fragment is recreated while the camera is
     * open.
     */
    private File cameraPhotoFile;
    private Toolbar toolbar;
    /**
     * Starts in view mode; onCreateOptionsMenu reads it to choose between the edit (pencil) menu
     * and the save menu.
     */
    private UserProfileLoggedInFragment.ProfileState profileState = UserProfileLoggedInFragment.ProfileState.USER_PROFILE;
    /**
     * One-slot array for the pending avatar URI. The array is final, so the anonymous listener in
     * resizePhoto can reassign its element. It holds the picked, camera or placeholder URI until a
     * successful resize replaces it with the compressed file's path.
     */
    private final Uri[] photoUris = new Uri[1];
    /**
     * Created in onViewCreated; onRequestPermissionsResult forwards every result to it before
     * handling its own request codes.
     */
    private PermissionDelegate permissionHelper;

    @BindView(R.id.tilUsername)
    TextInputLayout tilUsername;

    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;

    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;

    /**
     * Set by resizePhoto; saveData uploads photoUris[0] only while this is true.
     */
    private boolean photoChanged;

    /**
     * The camera path has two permission steps: write storage first (1003), then camera inside
     * launchCamera (1001). Granting 1003 re-enters launchCamera, which may request 1001 in turn.
     */
    private void prepareCameraPhoto() {
        AppLogger.logAction("beforeMakePhotoFromCamera");
        if (PermissionHelper.hasFragmentPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            launchCamera();
        } else {
            PermissionHelper.requestFragmentPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Copies the stored user into both the read-only labels and the edit inputs. The password
     * input is blanked, so saveData changes the password only when one is typed again.
     */
    private void fillData() {
        AppLogger.logAction("fillData");
        TourPreferences preferences = TourPreferences.getInstance();
        User user = preferences.getUser();
        userName.setText(user.getName());
        userEmail.setText(user.getEmail());
        userNameInput.setText(user.getName());
        emailInput.setText(user.getEmail());
        passwordInput.setText("");


        // The avatar loads only into an empty ImageView. fillData runs on every state switch, so
        // this keeps a freshly resized photo from being replaced by the stored image.
        if (userAvatar.getDrawable() != null) return;

        // Memory and disk caches are skipped, so the current server image is fetched each time. A
        // failed load shows the deleted-avatar placeholder, cropped to a circle like a real photo.
        com.bumptech.glide.Glide
                .with(getContext())
                .load(user.getImg())
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .error(R.drawable.deleted_avatar_placeholder)
                .transform(new CircleTransform(getContext()))
                .dontAnimate()
                .into(userAvatar);
    }

    /**
     * takePhoto returns the file the camera will write to; onActivityResult reads it for request
     * code 102.
     */
    private void launchCamera() {
        AppLogger.logAction("fromCamera");
        if (PermissionHelper.hasFragmentPermissions(this, Manifest.permission.CAMERA)) {
            cameraPhotoFile = PhotoHelper.takePhoto(this);
        } else {
            PermissionHelper.requestFragmentPermissions(this, 1001, Manifest.permission.CAMERA);
        }
    }

    private void pickFromGallery() {
        AppLogger.logAction("fromGallery");
        if (PermissionHelper.hasFragmentPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PhotoHelper.pickPhoto(this);
        } else {
            PermissionHelper.requestFragmentPermissions(this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public static UserProfileLoggedInFragment newInstance() {
        return new UserProfileLoggedInFragment();
    }

    /**
     * Starts the gallery flow, which may first ask for read-storage permission (1002), and then
     * closes the dialog.
     */
    private void onChooseGallery(Dialog dialog, View view){
        pickFromGallery();
        dialog.dismiss();
    }

    /**
     * The placeholder drawable is turned into an android.resource URI and goes through the same
     * resizePhoto path as a real photo. That sets photoChanged, so the placeholder is uploaded on
     * the next save. Glide is cleared first so a pending avatar load cannot draw over it.
     */
    private void onDeletePhoto(Dialog dialog, View view){
        userAvatar.setBackground(null);
        com.bumptech.glide.Glide.clear(userAvatar);
        photoUris[0] = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.drawable.deleted_avatar_placeholder);
        resizePhoto();
        dialog.dismiss();
    }

    /**
     * Views are looked up only after show(), because the dialog's layout is inflated then; each
     * label text comes from the string provider.
     */
    private void openChangePhotoDialog() {
        AppLogger.logAction("openChangePhotoDialog");

        final Dialog dialog = new AlertDialog.Builder(getContext())
                .setView(R.layout.view_dialog_change_photo)
                .show();

        TextView textFromGallery = (TextView) dialog.findViewById(R.id.select_dialog_from_gallery);
        textFromGallery.setText(getStringProvider().getText("profile_gallery"));

        TextView deletePhoto = (TextView) dialog.findViewById(R.id.txt_profile_changephoto);
        deletePhoto.setText(getStringProvider().getText("profile_changephoto"));

        TextView fromCamera = (TextView) dialog.findViewById(R.id.select_dialog_from_camera);
        fromCamera.setOnClickListener((v) -> {
            prepareCameraPhoto();
            dialog.dismiss();
        });
        fromCamera.setText(getStringProvider().getText("profile_camera"));

        dialog.findViewById(R.id.select_dialog_from_gallery).setOnClickListener((v) -> onChooseGallery(dialog, v));

        TextView deleteViewById = (TextView) dialog.findViewById(R.id.select_dialog_delete_photo);
        deleteViewById.setText(getStringProvider().getText("profile_deletephoto"));

        deleteViewById.setOnClickListener((v) -> onDeletePhoto(dialog, v));
    }

    /**
     * Sets photoChanged before compression finishes, so saveData uploads whatever photoUris[0]
     * holds even if compression fails. The values 200, 200 and 70 are passed to
     * PhotoHelper.loadCompressedImage.
     */
    private void resizePhoto() {
        AppLogger.logAction("resizePhoto");
        photoChanged=true;
        PhotoHelper.loadCompressedImage(getContext(), photoUris[0], 200, 200, 70, new PhotoHelper.PhotoListener() {
            @Override
            public void onImageReady(File file, int fileSize) {
                com.bumptech.glide.Glide
                        .with(UserProfileLoggedInFragment.this.getContext())
                        .load(file)
                        .error(R.drawable.deleted_avatar_placeholder)
                        .into(userAvatar);
                // Uri.parse on a bare absolute path gives a URI with no scheme whose getPath() is
                // that path; saveData stores this path as the user's image.
                photoUris[0] = Uri.parse(file.getAbsolutePath());
                Log.d("createCroppedPhotoFile", "onResizeSuccess: file size = " + fileSize + "kb");
            }

            @Override
            public void onImageError() {
                com.bumptech.glide.Glide
                        .with(UserProfileLoggedInFragment.this.getContext())
                        .load(photoUris[0])
                        .error(R.drawable.deleted_avatar_placeholder)
                        .into(userAvatar);

                Toast.makeText(getActivity(),getStringProvider().getText("photo_upload_error"),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Name and email are always validated; the password is validated and changed only when the
     * field is not empty. The profile update sends "en" and the fixed list "en", "ru", "de" with
     * the typed name and email. The photo block sits outside the validity check and runs whenever
     * photoChanged is set.
     */
    private void saveData() {
        AppLogger.logAction("saveData");

        FormValidator validator = FormValidator
                .create(getStringProvider())
                .validateName(tilUsername)
                .validateEmail(tilEmail);

        if (!TextUtils.isEmpty(passwordInput.getText())) {
            validator = validator.validatePassword(tilPassword,getStringProvider());
        }

        if (validator.isValid()) {
            if (!TextUtils.isEmpty(passwordInput.getText())) {
                QwixiApp.getInstance().getRepository().changePassword(passwordInput.getText().toString());
            }
            QwixiApp.getInstance().getRepository().updateProfile(userNameInput.getText().toString(),emailInput.getText().toString(),"en",new String[]{"en","ru","de"});
        }
        if (photoChanged) {
            User user = TourPreferences.getInstance().getUser();
            // The stored user's image path is updated locally before the upload is sent.
            user.setImg(photoUris[0].getPath());
            QwixiApp.getInstance().getRepository().uploadPhoto(photoUris[0]);
            TourPreferences.getInstance().setUser(user);
        }
    }

    /**
     * Calls fillData first, so leaving edit mode resets the inputs to the stored user and drops
     * any unsaved typing. The visibility of the edit button and of the two field wrappers is set
     * in opposite pairs for the two modes.
     */
    private void setProfileState(UserProfileLoggedInFragment.ProfileState profileState) {
        AppLogger.logAction("setProfileState");
        fillData();
        switch (profileState) {
            case USER_PROFILE:
                this.profileState = profileState;
                userAvatarEditButton.setVisibility(View.GONE);
                editProfileFieldsWrapper.setVisibility(View.GONE);
                profileFieldsWrapper.setVisibility(View.VISIBLE);
                break;
            case EDIT_USER_PROFILE:
                this.profileState = profileState;
                userAvatarEditButton.setVisibility(View.VISIBLE);
                editProfileFieldsWrapper.setVisibility(View.VISIBLE);
                profileFieldsWrapper.setVisibility(View.GONE);
                break;
        }
    }

    public enum ProfileState {
        USER_PROFILE,
        EDIT_USER_PROFILE
    }

    /**
     * The toolbar belongs to the activity, so the profile menu items are cleared here; otherwise
     * they would stay on it after this fragment is gone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        toolbar.getMenu().clear();
    }

    @Override
    protected void onStringResourcesFailure(StringResourcesFailureEvent event){
        Log.d("logInFr","*handleStringResourcesFailureEvent: ");
    }

    @Override
    protected void onStringResourcesSuccess(StringResourcesSuccessEvent event)
    {
        Log.d("logInFr","*handleStringResourcesSuccessEvent: ");
       AppLogger.logAction("handleStringResourcesSuccessEvent");
        // Labels are refreshed before switching to the settings screen, which then shows text in
        // the current language. Navigation is skipped while getActivity() is null.
        getStringProvider().updateTextLabels();
        if(getActivity()!=null) {
            ((MainActivityNew) getActivity()).updateBottomBar(null);
            ((MainActivityNew) getActivity()).showFragment2(SettingsFragment.newInstance());
        }
    }

    /**
     * Fetches text labels after a token succeeds; the text-label success then navigates to
     * settings.
     */
    @Override
    protected void onTokenSuccess(){
        super.onTokenSuccess();
        AppLogger.logAction("handleTokenSuccessEvent");
        QwixiApp.getInstance().getRepository().getTextLabels();
    }

    /**
     * One listener serves both the sign-out button and the avatar edit button, dispatching on the
     * clicked view's id.
     */
    private class ProfileClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnSignOut:
                    AppLogger.logAction("onClick btnSignOut");
                    TourPreferences tourPreferences = TourPreferences.getInstance();
                    // Sign-out marks the user logged out and clears the user data, all stored
                    // tours and the app's external files.
                    tourPreferences.setLoggedIn(false);
                    // keep the chosen language across the user data reset
                    final String currentLanguage = tourPreferences.getLanguage();
                    tourPreferences.clearUserData();
                    tourPreferences.setLanguage(currentLanguage);
                    QwixiApp.getInstance().getLocalStorage().clearAllTours();
                    FileUtils.clearExternalFiles(getContext());
                    toolbar.getMenu().clear();
                    // Requests a fresh token after the local reset; onTokenSuccess then fetches
                    // text labels.
                    QwixiApp.getInstance().getRepository().getToken();
                    break;
                case R.id.profile_fragment_edit_u_photo:
                    AppLogger.logAction("onClick profile_fragment_edit_u_photo");
                    openChangePhotoDialog();
                    break;
            }
        }
    }

    /**
     * The pencil item enters edit mode, and invalidateOptionsMenu makes onCreateOptionsMenu swap
     * in the save menu. Save only starts the requests; the return to view mode happens in
     * onUpdateProfileSuccess. Always returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.profile_fragment_pan:
                AppLogger.logAction("MenuItem profile_fragment_pan");
                setProfileState(ProfileState.EDIT_USER_PROFILE);
                getActivity().invalidateOptionsMenu();
                break;
            case R.id.profile_fragment_save:
                AppLogger.logAction("MenuItem profile_fragment_save");
                saveData();
                break;
        }
        return false;
    }

    /**
     * Shows the email validation popup and stays in edit mode, so the user can correct the fields
     * and save again.
     */
    @Override
    protected void onUpdateProfileFailure(UpdateProfileFailureEvent event){
        super.onUpdateProfileFailure(event);
        AppLogger.logAction("handleUpdateProfileFailureEvent");
        (new AlertDialog.Builder(getContext())).setMessage(getStringProvider().getText("profile_popup_emair_validation_txt"))
                .setPositiveButton(getStringProvider().getText("ok"),null)
                .show();
    }

    /**
     * Stores the user returned by the server, switches back to view mode (which refills the
     * labels) and rebuilds the menu.
     */
    @Override
    protected void onUpdateProfileSuccess(UpdateProfileSuccessEvent event){
        super.onUpdateProfileSuccess(event);
        AppLogger.logAction("handleUpdateProfileSuccessEvent");
        TourPreferences.getInstance().setUser(event.getUser());
        hideKeyboard();
        setProfileState(ProfileState.USER_PROFILE);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // Empty results, as when a request is cancelled, are ignored. Only the first result is
        // checked because each request asks for a single permission.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        // 1001: camera, 1002: read storage, 1003: write storage
        switch (requestCode) {
            case 1001:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraPhotoFile = PhotoHelper.takePhoto(this);
                }
                break;
            case 1002:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoHelper.pickPhoto(this);
                }
                break;
            case 1003:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
                break;
        }
    }

    @Override
    protected int getThemeResId() {
        return R.style.AppTheme_Profile;
    }

    /**
     * The toolbar reference is taken before setProfileState and before any menu handling, because
     * onDestroy and sign-out both clear its menu. setHasOptionsMenu enables the state-dependent
     * menu.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(logTag);
        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("settings_profile"), null);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        setProfileState(ProfileState.USER_PROFILE);

        UserProfileLoggedInFragment.ProfileClickListener profileClickListener = new UserProfileLoggedInFragment.ProfileClickListener();
        btnSignOut.setOnClickListener(profileClickListener);
        userAvatarEditButton.setOnClickListener(profileClickListener);

        fillData();
        permissionHelper = new PermissionDelegate(getActivity());
        setHasOptionsMenu(true);

        emailInput.setHint(getStringProvider().getText("profile_email_title"));
        userNameInput.setHint(getStringProvider().getText("profile_name_title"));
        passwordInput.setHint(getStringProvider().getText("profile_pass_title"));
        btnSignOut.setText(getStringProvider().getText("profile_quit"));



    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_logged_profile;
    }

    /**
     * Restores the camera target path so a photo taken before recreation can still be read for
     * result 102.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("cameraPhotoFile") != null) {
            cameraPhotoFile = new File(savedInstanceState.getString("cameraPhotoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraPhotoFile != null) {
            outState.putString("cameraPhotoFile", cameraPhotoFile.getAbsolutePath());
        }
    }

    /**
     * Only RESULT_OK is handled. Any other request code sets the slot to null, which drops a
     * pending URI and skips resizePhoto. With 102, cameraPhotoFile must already be set, by
     * launchCamera or restored in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 101: picked from gallery, 102: taken with the camera
            switch (requestCode) {
                case 101:
                    photoUris[0] = data.getData();
                    break;

                case 102:
                    photoUris[0] = Uri.fromFile(cameraPhotoFile);
                    break;
                default:
                    photoUris[0] = null;
                    break;
            }
            if (photoUris[0] != null) {
                resizePhoto();
            }
        }
    }

    /**
     * View mode inflates the pencil menu. Edit mode inflates the save menu and gives its first
     * item the localized "profile_save" title.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (profileState == ProfileState.USER_PROFILE) {
            inflater.inflate(R.menu.menu_user_profile, menu);
        } else {
            inflater.inflate(R.menu.menu_user_profile_save, menu);
            menu.getItem(0).setTitle(getStringProvider().getText("profile_save"));
        }
    }


}
