/*
 * Value describing a settings panel: title, message, positive and negative button text, and the
 * Intent to open, compared over all five fields.
 */
package permissions;

import android.content.Intent;

import java.util.Objects;

public final class SettingsPanelConfig {

    public final String title;

    public final String message;

    public final String positiveButtonString;

    public final String negativeButtonString;

    public final Intent intentToOpen;

    /**
     * The parameters map, in order, to title, message, positive button text, negative button text
     * and the Intent.
     */
    public SettingsPanelConfig(String str, String str2, String str3, String str4, Intent intent) {
        this.title = str;
        this.message = str2;
        this.positiveButtonString = str3;
        this.negativeButtonString = str4;
        this.intentToOpen = intent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsPanelConfig)) {
            return false;
        }
        SettingsPanelConfig settingsPanelConfig = (SettingsPanelConfig) obj;
        String title = this.title;
        Object obj2 = settingsPanelConfig.title;
        if (!Objects.equals(title, obj2)) {
            return false;
        }
        if (!Objects.equals(this.message, settingsPanelConfig.message)) {
            return false;
        }
        if (!Objects.equals(this.positiveButtonString, settingsPanelConfig.positiveButtonString)) {
            return false;
        }
        if (!Objects.equals(this.negativeButtonString, settingsPanelConfig.negativeButtonString)) {
            return false;
        }
        // The Intent is compared with its own equals; Android's Intent does not override
        // Object.equals, so two configs match only when they hold the same Intent object.
        return Objects.equals(this.intentToOpen, settingsPanelConfig.intentToOpen);
    }

    public int hashCode() {
        // The title and the Intent are hashed directly, and the three other texts add 0 when null,
        // with each step multiplying by 31 before the next field.
        int hashCode = this.title.hashCode() * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.positiveButtonString;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.negativeButtonString;
        return this.intentToOpen.hashCode() + ((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    public String toString() {
        // The text form includes the Intent's own string form.
        return "SettingsPanelConfig(title=" + this.title + ", message=" + this.message + ", positiveButtonString=" + this.positiveButtonString + ", negativeButtonString=" + this.negativeButtonString + ", intentToOpen=" + this.intentToOpen + ")";
    }

}
