// Stand-in for the Minecraft server's API: only the members this project calls.
package org.bukkit;

/**
 * Chat colours and formats; here only the translation of alternate colour codes.
 */
public enum ChatColor {
    ;

    /**
     * Turns the given character followed by a colour or format code into the section sign and
     * that code.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
