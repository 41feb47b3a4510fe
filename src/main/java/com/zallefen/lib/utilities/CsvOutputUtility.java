package com.zallefen.lib.utilities;

import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Utility class to output a csv string for a given data set.
 *
 */
public class CsvOutputUtility {
	
	private String headerString;
	
	private final List<String> headers;
	
	/**
	 * Create a string generator for the given headers
	 * @param headers
	 */
	public CsvOutputUtility(List<String> headers) {
		// The list is kept as passed, not copied, and its size is read again for every line.
		this.headers = headers;
		
		// Built once here; later changes to the list do not change the header string.
		generateHeader(headers);
	}
	
	/**
	 * Get a pre-constructed header string for the csv output
	 * @return
	 */
	public String getHeaderString() {
		return headerString;
	}
	
	/**
	 * Get the line's string for a given set of values, the set must not be more than
	 * the initial row/set headers.  If there is a value missing for a specific column it will
	 * just be blank.
	 * @param values
	 * @return
	 */
	public String getLineForValues(Object ... values) {
		// Fewer values are padded with blank columns, e.g. headers a,b,c and value 1 give "1,,".
		// More values than headers throw.
		if(values.length > headers.size())
			throw new RuntimeException("Can now have more values than headers");
		
		StringBuilder sb = new StringBuilder();
		
        for (int i = 0; i < headers.size(); i++) {
            if (i > 0)
                sb.append(",");
            if(i < values.length) {
                Object value = values[i];
                // A null value becomes an empty column. A comma, quote or line break quotes it.
                sb.append(value != null ? StringEscapeUtils.escapeCsv(value.toString()) : "");
            } else
            	sb.append(""); //append a blank value
        }

		return sb.toString();
	}
	
	/**
	 * Construct a complete csv string for a given set of data and headers.
	 * @param headers
	 * @param values
	 * @return
	 */
	public static String getCsvString(List<String> headers, List<Object[]> values) {
		CsvOutputUtility csvOutputUtility = new CsvOutputUtility(headers);
		
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append(csvOutputUtility.getHeaderString());
		
		// Rows are separated by "\n" with no trailing newline; an empty list gives the header
		// alone.
		for(Object[] row : values) {
			stringBuilder.append("\n");
			stringBuilder.append(csvOutputUtility.getLineForValues(row));
		}
		
		return stringBuilder.toString();
	}
	
	//Common Class based methods

	/**
	 * Construct the heading string for this utility
	 * @param headers
	 */
	private void generateHeader(List<String> headers) {
		StringBuilder headerBuilder = new StringBuilder();
        // An empty header list gives an empty header string.
        for (int i = 0; i < headers.size(); i++) {
            if (i > 0)
            	headerBuilder.append(",");
            headerBuilder.append(StringEscapeUtils.escapeCsv(headers.get(i)));
        }

		headerString = headerBuilder.toString();
	}
	
}
