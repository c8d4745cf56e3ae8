/*
 * Checks the static code helpers once Spring is running: label lookup through TransferCodeUtils,
 * and code lists for several types built by CodeUtils. It also checks that CodeCustomUtils loads
 * its custom config from a folder whose path contains a space. That last test loads
 * CodeCustomUtils again in a fresh class loader, so its static setup runs against the copied file.
 */
package gds.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gds.WebContext;
import gds.base.code.dto.CodeListDTO;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CodeUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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
		// Only valid entries come back, ordered by sequence, so U is missing and M comes before F.
		// The map form keys each result by the model's key, here genders.
		assertEquals(Arrays.asList("M", "F"), values(CodeUtils.findCodeListByCodeTypes(model).get("genders")));
		// The list form keys each result by the type code itself.
		assertEquals(Arrays.asList("M", "F"), values(CodeUtils.findCodeListByCodeTypes(Arrays.asList("GENDER")).get("GENDER")));
	}

	@Test
	public void loadsCustomConfigFromPathWithSpace() throws Exception {
		// The space in the folder name appears as %20 in URLs built from this path.
		File classes = folder.newFolder("gds classes");
		Files.copy(Paths.get(CodeCustomUtils.class.getResource("/CodeCustomConfig.xml").toURI()), classes.toPath().resolve("CodeCustomConfig.xml"));
		List<URL> urls = new ArrayList<>();
		urls.add(classes.toURI().toURL());
		// The copied folder comes first, so its CodeCustomConfig.xml is found first. The rest of
		// the class path follows so the other classes still load.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(entry).toURI().toURL());
		}
		// A null parent stops delegation to the application class loader, so CodeCustomUtils is
		// defined anew and its static initialization runs again.
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), null)) {
			Class<?> utils = Class.forName(CodeCustomUtils.class.getName(), true, loader);
			// The method is called by reflection because this copy of the class is not the one the
			// test was compiled against. The null receiver fits a static method.
			assertTrue((Boolean) utils.getMethod("hasCodeType", String.class).invoke(null, "CODE_TYPE"));
		}
	}
}
