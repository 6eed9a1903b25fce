// Stand-in for the absent maxicode framework: IRecordSet over a scrollable JDBC ResultSet.
package br.com.maxicode.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

public class RecordSet implements IRecordSet {

	private final Statement stm;
	private final ResultSet rs;

	public RecordSet(Statement stm, ResultSet rs) {
		this.stm = stm;
		this.rs = rs;
	}

	private static RuntimeException erro(SQLException e) {
		return new RuntimeException(e.getMessage(), e);
	}

	public boolean next() {
		try {
			return rs.next();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public boolean previous() {
		try {
			return rs.previous();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public void beforeFirst() {
		try {
			rs.beforeFirst();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public void afterLast() {
		try {
			rs.afterLast();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public void close() {
		try {
			rs.close();
			stm.close();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public String getString(String campo) {
		try {
			return rs.getString(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public String getString(String campo, boolean trim) {
		String valor = getString(campo);
		return (trim && valor != null) ? valor.trim() : valor;
	}

	public int getInt(String campo) {
		try {
			return rs.getInt(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public long getLong(String campo) {
		try {
			return rs.getLong(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public short getShort(String campo) {
		try {
			return rs.getShort(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public byte getByte(String campo) {
		try {
			return rs.getByte(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public float getFloat(String campo) {
		try {
			return rs.getFloat(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public double getDouble(String campo) {
		try {
			return rs.getDouble(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public boolean getBoolean(String campo) {
		try {
			return rs.getBoolean(campo);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public Date getDate(String campo) {
		try {
			Timestamp valor = rs.getTimestamp(campo);
			return valor == null ? null : new Date(valor.getTime());
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public Object getObject(int coluna) {
		try {
			return rs.getObject(coluna);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public int count() {
		try {
			return rs.getMetaData().getColumnCount();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public Campo Fields(int coluna) {
		try {
			return new Campo(rs.getMetaData().getColumnLabel(coluna + 1), rs.getMetaData().getColumnType(coluna + 1));
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public ResultSet getResultSet() {
		return rs;
	}
}
