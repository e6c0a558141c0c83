/*
 * Wraps the app's private SharedPreferences file named setting. Every value is stored as a string,
 * so the int methods convert through String.valueOf and Integer.parseInt.
 */
package skripsi.spk;

import android.content.Context;
import android.content.SharedPreferences;

public class setting {

    private SharedPreferences settings;

    public setting(Context context){
        //membuka shared preferences "setting" milik aplikasi
        settings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);

    }

    public void setSettings(String key, String value){
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        //commit wajib ada untuk menyimpan data ke dalam file
        editor.commit();
    }

    public String getSetting(String key,String Default){
        return settings.getString(key, Default).toString();
    }

    public String getSetting(String key){
        return settings.getString(key, "").toString();
    }

    public void setIntSetting(String strKey, int value){
        String strValue = String.valueOf(value);
        setSettings(strKey, strValue);
    }

    /**
     * For example, with Default 5 and nothing stored, "5" is read back and parsed to 5. A stored
     * non-numeric string makes parseInt throw NumberFormatException.
     */
    public int getIntSetting(String key, int Default){
        String strValue = String.valueOf(Default);
        String strSertting = getSetting(key, strValue);
        return Integer.parseInt(strSertting);
    }

    public int getIntSetting(String key){
        String strSertting = getSetting(key);
        // A missing key reads as the empty string and returns 0.
        return strSertting.equals("") ? 0 : Integer.parseInt(strSertting);
    }
}
