package com.cydavan.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

/**
 * The library used as a caller would, with simple-jndi and H2 standing in for
 * the caller's container and database.
 */
public class Example {

	/**
	 * Does the container's part: binds an in-memory H2 DataSource under jdbc/NAME.
	 * 
	 * @param name The database name.
	 * @return The bound DataSource.
	 * @throws NamingException If the binding fails.
	 */
	public static DataSource bind(final String name) throws NamingException {
		JdbcDataSource dataSource = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes;
		// without it, tables made by one connection would vanish before the next reads them.
		dataSource.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
		// rebind rather than bind, so a name already bound in this JVM is replaced instead of
		// raising an error.
		new InitialContext().rebind("jdbc/" + name, dataSource);
		return dataSource;
	}

	/**
	 * Reads the rows of the item table.
	 * 
	 * @param dataSource The database to read.
	 * @return Each row as "id name;".
	 * @throws SQLException If the query fails.
	 */
	public static String rows(final DataSource dataSource) throws SQLException {
		StringBuilder rows = new StringBuilder();
		try (Connection cxn = dataSource.getConnection(); Statement stmt = cxn.createStatement();
				ResultSet rs = stmt.executeQuery("SELECT id, name FROM item ORDER BY id")) {
			while (rs.next()) {
				rows.append(rs.getInt(1)).append(' ').append(rs.getString(2)).append(';');
			}
		}
		return rows.toString();
	}

	/**
	 * Runs the example.
	 * 
	 * @param args Two date texts and a number of days.
	 * @throws Exception If the example fails.
	 */
	public static void main(final String[] args) throws Exception {
		// Each text is parsed by trying each format in turn, so any supported form may be given.
		Date[] dates = { DateHandler.parse(args[0]), DateHandler.parse(args[1]) };
		for (int i = 0; i < dates.length; i++) {
			for (DateFormatType type : DateFormatType.values()) {
				System.out.println(args[i] + " as " + type + ": " + DateHandler.format(dates[i], type));
			}
		}
		// args[2] must be an integer, or parseInt throws.
		int days = Integer.parseInt(args[2]);
		System.out.println("second within " + days + " days of first: " + DateHandler.withinRange(dates[0], dates[1], DateInterval.DAY, days));

		DataSource dataSource = bind("example");
		DatabaseResetter resetter = new DatabaseResetter("jdbc/example", "/create.sql", "/reset.sql");
		resetter.createDatabase();
		System.out.println("created: " + rows(dataSource));
		resetter.resetDatabase();
		System.out.println("reset: " + rows(dataSource));
	}
}
