/*
 * Renders rows of values as fixed-width text tables. The constructor builds the header block and
 * the splitter line once, from the headers and column widths. getLineForValues centres each value
 * in its column between "|" bars. generateTableString writes the header block, then each row
 * followed by a splitter line.
 */
package com.zallefen.lib.utilities.logging;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class StringTableUtility {
    private String headerString;
    private String splitterLine;
    private final List<String> headers;
    private final List<Integer> columnWidths;

    public StringTableUtility(
            List<String> headers
    ) {
        // The default width is the header length plus 2, so "Name" gets a column 6 wide.
        this(
                headers,
                headers.stream().
                        map(header -> header.length() + 2).
                        collect(Collectors.toList())
        );
    }

    public StringTableUtility(
            List<String> headers,
            List<Integer> columnWidths
    ) {
        // columnWidths is assigned before generateHeader runs because that method reads the field;
        // it needs at least as many entries as headers, or get(i) throws.
        this.headers = headers;
        this.columnWidths = columnWidths;

        generateHeader(headers);
    }

    public String getSplitterLine() {
        return splitterLine;
    }

    public String getHeaderString() {
        return headerString;
    }

    public String getLineForValues(
            Object... values
    ) {
        // Fewer values than headers is allowed; missing or null cells are padded blank so every
        // row keeps the same bars.
        if (values.length > headers.size())
            throw new RuntimeException("Can now have more values than headers");

        StringBuilder sb = new StringBuilder();
        for (int i = 0 ; i < headers.size() ; i++) {
            sb.append("|");

            // StringUtils.center pads to the width but returns a longer value whole, so an
            // over-wide value pushes the rest of that row to the right.
            if (i < values.length && values[i] != null)
                sb.append(StringUtils.center(
                        values[i].toString(),
                        columnWidths.get(i)
                ));
            else
                sb.append(StringUtils.center(
                        "",
                        columnWidths.get(i)
                ));
        }
        // The row ends with its closing bar and no newline; generateTableString adds the newline.
        sb.append("|");

        return sb.toString();
    }

    public String generateTableString(
            List<Object[]> values
    ) {
        StringBuilder stringBuilder = new StringBuilder();
        // The header block already ends in a newline, so the first row starts on its own line; an
        // empty values list yields only the header.
        stringBuilder.append(getHeaderString());

        for (Object[] row : values) {
            stringBuilder.append(getLineForValues(row));
            stringBuilder.append("\n");
            stringBuilder.append(getSplitterLine());
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

    public static String getStringTable(
            List<String> headers,
            List<Object[]> values
    ) {
        StringTableUtility stringTableUtility = new StringTableUtility(headers);

        return stringTableUtility.generateTableString(values);
    }

    private void generateHeader(
            List<String> headers
    ) {
        // The total width counts each column plus one bar per column and one closing bar; widths 6
        // and 5 give 6+1+5+1+1 = 14 characters.
        int stringLength = 0;
        for (int i = 0 ; i < headers.size() ; i++) {
            stringLength += columnWidths.get(i);
            stringLength++; //The "|"
        }
        stringLength++; //The last "|"

        StringBuilder topBuilder = new StringBuilder();
        StringBuilder splitterBuilder = new StringBuilder();
        for (int i = 0 ; i < stringLength ; i++) {
            topBuilder.append("=");
            splitterBuilder.append("-");
        }
        topBuilder.append("\n");

        StringBuilder headerBuilder = new StringBuilder();
        for (int i = 0 ; i < headers.size() ; i++) {
            headerBuilder.append("|");
            headerBuilder.append(StringUtils.center(
                    headers.get(i),
                    columnWidths.get(i)
            ));
        }
        headerBuilder.append("|\n");

        // The header is an "=" border, the header row and the same border again, each ending in a
        // newline; the splitter line has no newline.
        headerString  = topBuilder.toString() + headerBuilder.toString() + topBuilder.toString();
        splitterLine = splitterBuilder.toString();
    }
}
