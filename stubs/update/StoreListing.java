// Stand-in for the app store's listing of this app (the store can't be reached here): the latest published version is what a run or test sets in the System property audioguide.store.version; unset means the store gives no answer.
package update;

public class StoreListing {

    public static String getLatestVersion(String packageName) {
        return System.getProperty("audioguide.store.version");
    }
}
