package gds.framework.utils;

import static org.junit.Assert.assertEquals;

import gds.WebContext;
import gds.base.code.dto.CodeListDTO;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class CodeUtilsTest {

	@Before
	public void setUp() {
		WebContext.get();
		WebContext.clearCodeCache();
	}

	@Test
	public void transfersLabelsFromCustomOrTableTypes() {
		assertEquals("性别", TransferCodeUtils.getLabelByValue("CODE_TYPE", "GENDER"));
		assertEquals("女", TransferCodeUtils.getLabelByValue("GENDER", "F"));
	}

	private List<String> values(Collection<CodeListDTO> codes) {
		return codes.stream().map(CodeListDTO::getCodeValue).collect(Collectors.toList());
	}

	@Test
	public void mapsValidCodeListsInSeqOrder() {
		HashMap<String, String> model = new HashMap<>();
		model.put("genders", "GENDER");
		assertEquals(Arrays.asList("M", "F"), values(CodeUtils.findCodeListByCodeTypes(model).get("genders")));
		assertEquals(Arrays.asList("M", "F"), values(CodeUtils.findCodeListByCodeTypes(Arrays.asList("GENDER")).get("GENDER")));
	}
}
