/*
 * Tests the resetter against an in-memory H2 database that Example.bind puts in JNDI, checking
 * each script by the item rows it leaves; an unbound name or a failing script must surface as a
 * RuntimeException.
 */
package com.cydavan.util;

import static org.junit.Assert.assertEquals;

import javax.sql.DataSource;

import org.junit.Test;

public class DatabaseResetterTest {

	@Test
	public void createsThenResetsDatabase() throws Exception {
		DataSource dataSource = Example.bind("resetter");
		DatabaseResetter resetter = new DatabaseResetter("jdbc/resetter", "/create.sql", "/reset.sql");
		resetter.createDatabase();
		assertEquals("1 first;2 second;", Example.rows(dataSource));
		// After the reset only the reset row remains, so the created rows are replaced rather than
		// added to.
		resetter.resetDatabase();
		assertEquals("3 reset;", Example.rows(dataSource));
	}

	@Test(expected = RuntimeException.class)
	public void unboundNameThrows() {
		// The constructor throws by itself here, before any script is run.
		new DatabaseResetter("jdbc/unbound", "/create.sql", "/reset.sql");
	}

	@Test(expected = RuntimeException.class)
	public void failingSqlThrows() throws Exception {
		Example.bind("broken");
		new DatabaseResetter("jdbc/broken", "/broken.sql", "/reset.sql").createDatabase();
	}
}
