// Stand-in for the Bukkit API, which no registry serves here.
package org.bukkit;

public final class ChatColor {
    private static final String Codes = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] Chars = textToTranslate.toCharArray();
        for (int i = 0; i < Chars.length - 1; i++) {
            // Only the given char before a colour or format code becomes the section sign
            if (Chars[i] == altColorChar && Codes.indexOf(Chars[i + 1]) >= 0) {
                Chars[i] = '\u00a7';
                Chars[i + 1] = Character.toLowerCase(Chars[i + 1]);
            }
        }
        return new String(Chars);
    }
}
