/*
 * Value holding the title, message and positive button text of a rationale panel, compared field
 * by field and hashed with the 31-based scheme.
 */
package permissions;


import java.util.Objects;

public final class RationalePanelConfig {

    public final String title;

    public final String message;

    public final String positiveButtonString;

    /**
     * The arguments after the title are the message and then the positive button text.
     */
    public RationalePanelConfig(String title, String str, String str2) {
        this.title = title;
        this.message = str;
        this.positiveButtonString = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RationalePanelConfig)) {
            return false;
        }
        RationalePanelConfig rationalePanelConfig = (RationalePanelConfig) obj;
        String title = this.title;
        Object obj2 = rationalePanelConfig.title;
        if (!Objects.equals(title, obj2)) {
            return false;
        }
        if (!Objects.equals(this.message, rationalePanelConfig.message)) {
            return false;
        }
        return Objects.equals(this.positiveButtonString, rationalePanelConfig.positiveButtonString);
    }

    public int hashCode() {
        // The title is hashed directly, while the message and button text add 0 when null; with a
        // title hash of 1 and both others null, (1 * 31 + 0) * 31 + 0 = 961.
        int hashCode = this.title.hashCode() * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.positiveButtonString;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RationalePanelConfig(title=");
        builder.append(this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", positiveButtonString=");
        // The text form lists the three fields in constructor order.
        return builder.append(this.positiveButtonString).append(")").toString();
    }

}
