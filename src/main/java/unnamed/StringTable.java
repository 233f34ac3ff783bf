/*
 * Reads the whole resource into memory as UTF-8, splits it on line feeds and maps the number
 * before each line's first '=' to the rest of that line. Lines with no '=', or starting with one,
 * are skipped, and a later line with the same id replaces the earlier one.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The game's texts by numeric id, read from a resource of lines "id=text".
 */
public class StringTable {

    private final Hashtable texts = new Hashtable();

    public StringTable(String resource) {
        try {
            InputStream in = getClass().getResourceAsStream(resource);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
            in.close();
            String all = new String(bytes.toByteArray(), "UTF-8");
            int start = 0;
            while (start < all.length()) {
                int end = all.indexOf('\n', start);
                if (end < 0) {
                    end = all.length();
                }
                // trim removes a trailing carriage return, so CRLF files parse the same; an id
                // that is not a plain number throws NumberFormatException, which the IOException
                // handler does not catch.
                String line = all.substring(start, end).trim();
                int eq = line.indexOf('=');
                if (eq > 0) {
                    texts.put(Integer.valueOf(line.substring(0, eq)), line.substring(eq + 1));
                }
                // Moves past the line feed, so the last line needs no trailing newline.
                start = end + 1;
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + resource);
        }
    }

    /** The text of that id, or "" when it has none. */
    public String get(int id) {
        String text = (String) texts.get(Integer.valueOf(id));
        return text != null ? text : "";
    }
}
