// Stand-in for the absent maxicode framework: a row cursor over a JDBC result set.
package br.com.maxicode.db;

import java.sql.ResultSet;
import java.util.Date;

/**
 * Cursor over the rows of a query. No method throws a checked exception: a JDBC failure is
 * rethrown as a RuntimeException. Column names are matched ignoring case.
 */
public interface IRecordSet {

	boolean next();

	boolean previous();

	void beforeFirst();

	void afterLast();

	void close();

	/** null for SQL NULL; any column type is given as text. */
	String getString(String campo);

	String getString(String campo, boolean trim);

	/** Numbers are 0 (false) for SQL NULL. */
	int getInt(String campo);

	long getLong(String campo);

	short getShort(String campo);

	byte getByte(String campo);

	float getFloat(String campo);

	double getDouble(String campo);

	boolean getBoolean(String campo);

	/** Keeps the time of day; null for SQL NULL. */
	Date getDate(String campo);

	/** Column from 1. */
	Object getObject(int coluna);

	/** Number of columns. */
	int count();

	/** Descriptor of a column, counted from 0. */
	Campo Fields(int coluna);

	ResultSet getResultSet();
}
