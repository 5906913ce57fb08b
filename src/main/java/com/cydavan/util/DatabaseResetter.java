/*
 * Reads two SQL scripts from the class path and looks up a DataSource by JNDI name, then runs
 * either script on demand. All loading happens in the constructor. Each run opens its own
 * connection and statement, closes them through try-with-resources, and hands the whole script to
 * a single execute call.
 */
package com.cydavan.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DatabaseResetter {

	private String jndiName;

	private String createSql;

	private String resetSql;

	private DataSource ds;

	public DatabaseResetter(final String jndiName, final String createSqlPath, final String resetSqlPath) {
		this.jndiName = jndiName;
		createSql = FileToString.getFileAsString(createSqlPath);
		resetSql = FileToString.getFileAsString(resetSqlPath);
		// The scripts load first, so a missing script fails before any JNDI lookup.
		setDataSource();
	}

	public void createDatabase() {
		try (Connection cxn = ds.getConnection(); Statement stmt = cxn.createStatement()) {
			stmt.execute(createSql);
		} catch (SQLException sqlException) {
			// Only the message is passed on to the RuntimeException.
			throw new RuntimeException(sqlException.getMessage());
		}
	}

	public void resetDatabase() {
		try (Connection cxn = ds.getConnection(); Statement stmt = cxn.createStatement()) {
			stmt.execute(resetSql);
		} catch (SQLException sqlException) {
			throw new RuntimeException(sqlException.getMessage());
		}
	}

	private void setDataSource() {
		try {
			Context initContext = new InitialContext();
			ds = (DataSource) initContext.lookup(jndiName);
		} catch (NamingException namingException) {
			throw new RuntimeException(namingException.getMessage());
		}
	}

}
