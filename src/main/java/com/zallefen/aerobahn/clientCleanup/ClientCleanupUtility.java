package com.zallefen.aerobahn.clientCleanup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * This class pulls out some small methods which are going to be used by more than one class
 * in the Client Cleanup project.
 */
public class ClientCleanupUtility {

    /**
     * This applies the same rule as ClearCacheAction: null, empty and "$appdir_path" in any case
     * give null.
     */
    public static String getSanitizedAppdirPath(String unsanitizedAppdirPath) {

        if (unsanitizedAppdirPath == null || unsanitizedAppdirPath.isEmpty()) {
            return null;
        } else if ("$appdir_path".equalsIgnoreCase(unsanitizedAppdirPath)) {
            return null;
        } else {
            return unsanitizedAppdirPath;
        }
    }

    /**
     * The component must already be sized, for example by pack. With a 1920x1080 screen and a
     * 400x300 window the result is (760, 390), and the non-absolute mode halves it to (380, 195).
     */
    public static void centerOnScreen(Component c, boolean absolute) {
        int width = c.getWidth();
        int height = c.getHeight();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width / 2) - (width / 2);
        int y = (screenSize.height / 2) - (height / 2);
        if (!absolute) {
            x /= 2;
            y /= 2;
        }
        c.setLocation(x, y);
    }

    public static String getFormattedMessage(boolean useHtmlFormatting, String message) {

        final String formatStr = useHtmlFormatting ? "<br>" : "\n";

        // Each %s placeholder in the message becomes a line break.
        String formatted = message.replace("%s", formatStr);

        if (useHtmlFormatting) {
            formatted = "<html>" + formatted + " </html>";
        }

        return formatted;
    }
}
