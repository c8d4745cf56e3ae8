/*
 * Exercises the code-list service against the database behind the shared Spring context. setUp
 * clears the code cache so each test reads from the table. tearDown deletes every TEST_TYPE row
 * with plain JDBC, so the add, update and delete test leaves no rows behind even when an assertion
 * fails midway.
 */
package gds.base.code.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gds.WebContext;
import gds.base.code.dto.CodeListDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class CodeListServiceTest {

	private CodeListService service;

	@Before
	public void setUp() {
		service = (CodeListService) WebContext.get().getBean("codeListServiceImpl");
		WebContext.clearCodeCache();
	}

	@After
	public void tearDown() {
		new JdbcTemplate(WebContext.get().getBean(DataSource.class)).update("DELETE FROM code_list WHERE code_type = 'TEST_TYPE'");
	}

	/**
	 * Sorting makes the comparison independent of the order the service returns rows in.
	 */
	private List<String> values(String infoStatus) {
		return service.findCodeListByType("GENDER", infoStatus).stream().map(CodeListDTO::getCodeValue)
				.sorted().collect(Collectors.toList());
	}

	@Test
	public void findsByTypeWithAndWithoutStatus() {
		assertEquals(Arrays.asList("F", "M"), values("有效"));
		// An empty status returns every GENDER row, including U, which the 有效 filter leaves out.
		// Asking for 有效 again afterwards checks that results for the two statuses are kept apart.
		assertEquals(Arrays.asList("F", "M", "U"), values(""));
		assertEquals(Arrays.asList("F", "M"), values("有效"));
	}

	@Test
	public void looksUpLabelsAndValues() {
		assertEquals("女", service.getLabelByValue("GENDER", "F"));
		assertEquals("M", service.getValueByLabel("GENDER", "男"));
		// An unknown value yields null, not an exception.
		assertNull(service.getLabelByValue("GENDER", "X"));
	}

	@Test
	public void addsUpdatesAndDeletes() {
		CodeListDTO code = new CodeListDTO();
		code.setCodeType("TEST_TYPE");
		code.setCodeValue("1");
		code.setCodeLabel("一");
		code.setSeqNO("1");
		code.setInfoStatus("有效");
		assertEquals("一", service.addCodeList(code).getCodeLabel());

		code.setCodeLabel("壹");
		// The label is read back through getLabelByValue, so the update must be visible to lookups
		// and not only to the DTO.
		service.updateCodeList(code);
		assertEquals("壹", service.getLabelByValue("TEST_TYPE", "1"));
		assertEquals(1, service.findCodeListByType("TEST_TYPE", "").size());

		assertTrue(service.deleteCodeList("TEST_TYPE", "1"));
		assertTrue(service.findCodeListByType("TEST_TYPE", "").isEmpty());
		// Deleting a row that is already gone returns false.
		assertFalse(service.deleteCodeList("TEST_TYPE", "1"));
	}
}
