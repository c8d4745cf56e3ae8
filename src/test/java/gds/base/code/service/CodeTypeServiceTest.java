/*
 * Exercises the code-type service by reading all types and one type, then adding, renaming and
 * deleting a TEST_TYPE entry. setUp clears the code cache so each test starts from the database.
 * tearDown removes the TEST_TYPE row with JDBC in case a test stops early.
 */
package gds.base.code.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gds.WebContext;
import gds.base.code.dto.CodeTypeDTO;

import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class CodeTypeServiceTest {

	private CodeTypeService service;

	@Before
	public void setUp() {
		service = (CodeTypeService) WebContext.get().getBean("codeTypeServiceImpl");
		WebContext.clearCodeCache();
	}

	@After
	public void tearDown() {
		new JdbcTemplate(WebContext.get().getBean(DataSource.class)).update("DELETE FROM code_type WHERE code_type = 'TEST_TYPE'");
	}

	private List<String> names() {
		return service.findCodeTypeAll().stream().map(CodeTypeDTO::getCodeTypeName).collect(Collectors.toList());
	}

	@Test
	public void findsAllAndGets() {
		assertTrue(names().contains("性别"));
		assertEquals("性别", service.getCodeType("GENDER").getCodeTypeName());
	}

	@Test
	public void addsUpdatesAndDeletes() {
		// Loads the full list before the add, so the later checks show that add, update and delete
		// each change what findCodeTypeAll returns.
		names();
		CodeTypeDTO codeType = new CodeTypeDTO();
		codeType.setCodeType("TEST_TYPE");
		codeType.setCodeTypeName("测试");
		assertEquals("测试", service.addCodeType(codeType).getCodeTypeName());
		assertTrue(names().contains("测试"));

		codeType.setCodeTypeName("测试二");
		assertEquals("测试二", service.updateCodeType(codeType).getCodeTypeName());
		assertTrue(names().contains("测试二"));
		// The old name must be gone, which shows the update replaced the entry and did not add a
		// second one.
		assertFalse(names().contains("测试"));

		assertTrue(service.deleteCodeType("TEST_TYPE"));
		assertFalse(names().contains("测试二"));
		// Deleting a type that no longer exists returns false.
		assertFalse(service.deleteCodeType("TEST_TYPE"));
	}
}
