/*
 * Returns the label text for a key. It looks first in a map of labels loaded lazily from
 * TourPreferences, then in the app's string resource of the same name, and otherwise returns an
 * empty string. initStringProvider only asks the repository to fetch labels; updateTextLabels
 * reloads the cached map from preferences.
 */
package com.telvafen.audioguide.api;

import android.content.Context;
import android.content.res.Resources;

import app.support.TourPreferences;

import java.util.HashMap;
import java.util.Map;

/*
* Отдельный объект для работы с текстовыми метками из настроек, запасной
* вариант - строки из resources/values файлов
*/

public class StringProvider {

    private static final String TAG = "StringProvider";
    private Map<String, String> stringsBase = new HashMap<>();
    private Context context;
    private Repository repository;
    private TourPreferences preferences;

    public StringProvider(Context _context, TourPreferences preferences, Repository repository) {
        context = _context;
        this.repository = repository;
        this.preferences = preferences;
    }

    public String getText(String textId) {
        // While the cache is empty it is reloaded on each call, so labels stored later are picked
        // up without calling updateTextLabels.
        if (stringsBase == null || stringsBase.isEmpty()) {
            stringsBase = preferences.getTextLabels();
        }
        if (stringsBase != null && !stringsBase.isEmpty()) {
            if (stringsBase.containsKey(textId)) {
                return stringsBase.get(textId);
            }
        }
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // NotFoundException, so a key found nowhere yields "".
            return context.getResources().getString(context.getResources().getIdentifier(textId, "string", context.getPackageName()));
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    //запрашивает текстовые метки
    public void initStringProvider() {
        repository.getTextLabels();
    }

    public void updateTextLabels(){
        if(stringsBase!= null){
            stringsBase.clear();
        }
        stringsBase = preferences.getTextLabels();
    }

}
