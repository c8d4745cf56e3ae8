/*
 * Renders the code-related JSP tags outside a container. Each tag gets a mock page context bound
 * to the shared servlet context, doEndTag runs, and the text written to the mock response is read
 * back. setUp starts Spring and clears the code cache before each test. The tests cover label and
 * value lookups, select and checkbox HTML, beans put into page or request scope, and system
 * parameters.
 */
package gds.framework.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gds.WebContext;
import gds.base.code.dto.CodeListDTO;

import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class CodeTagsTest {

	@Before
	public void setUp() {
		WebContext.get();
		WebContext.clearCodeCache();
	}

	private MockPageContext newPageContext() {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// Without UTF-8 the Chinese labels would not survive being written to the mock response
		// and read back as a string.
		response.setCharacterEncoding("UTF-8");
		return new MockPageContext(WebContext.SERVLET_CONTEXT, new MockHttpServletRequest(WebContext.SERVLET_CONTEXT),
				response);
	}

	private String render(TagSupport tag) throws Exception {
		PageContext pageContext = newPageContext();
		tag.setPageContext(pageContext);
		// Only doEndTag is called, so these tags are expected to do all their output there.
		tag.doEndTag();
		return ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString();
	}

	private String label(String codeType, String codeValue) throws Exception {
		CodeLabelTag tag = new CodeLabelTag();
		tag.setCodeType(codeType);
		tag.setCodeValue(codeValue);
		return render(tag);
	}

	private String value(String codeType, String codeLabel) throws Exception {
		CodeValueTag tag = new CodeValueTag();
		tag.setCodeType(codeType);
		tag.setCodeLabel(codeLabel);
		return render(tag);
	}

	@Test
	public void printsLabelsAndValuesFromTableAndCustomTypes() throws Exception {
		assertEquals("男", label("GENDER", "M"));
		// CODE_TYPE turns a type code into its name, as GENDER into 性别.
		assertEquals("性别", label("CODE_TYPE", "GENDER"));
		// An unknown value is printed unchanged.
		assertEquals("X", label("GENDER", "X"));
		assertEquals("F", value("GENDER", "女"));
		// SYS_CONFIG maps a parameter's name back to its code.
		assertEquals("SYS_NAME", value("SYS_CONFIG", "系统名称"));
		// An unknown label is printed unchanged.
		assertEquals("无", value("GENDER", "无"));
	}

	@Test
	public void rendersSelectAndCheckBoxes() throws Exception {
		CodeListSelectTag select = new CodeListSelectTag();
		select.setCodeType("GENDER");
		select.setName("gender");
		select.setValue("F");
		select.setNullMsg("请选择");
		select.setStatus("有效");
		// notempty takes JSON, and its message key becomes the data-fv-notempty-message attribute
		// on the select.
		select.setNotempty("{\"message\":\"必填\"}");
		String html = render(select);
		assertTrue(html, html.contains(" data-fv-notempty-message=\"必填\" "));
		// The nullMsg option comes first, then the 有效 options in the order M, F. Only F, the set
		// value, is selected, and U is absent because of the status filter.
		assertTrue(html, html.endsWith("<option value=\"\">请选择</option><option value=\"M\">男</option>"
				+ "<option value=\"F\" selected>女</option></select>"));

		CodeListCheckBoxTag checkBox = new CodeListCheckBoxTag();
		checkBox.setCodeType("GENDER");
		checkBox.setName("gender");
		checkBox.setValue("M");
		html = render(checkBox);
		// The two spaces before checked are part of the expected markup, and only M, the set
		// value, is checked.
		assertTrue(html, html.contains("value=\"M\"  checked=\"checked\" "));
		assertFalse(html, html.contains("value=\"F\"  checked"));
	}

	private void codeBean(PageContext pageContext, String var, String codeVale, String resultType, String scope) throws JspException {
		CodeBeanTag tag = new CodeBeanTag();
		tag.setPageContext(pageContext);
		tag.setCodeType("GENDER");
		tag.setVar(var);
		tag.setCodeVale(codeVale);
		tag.setResultType(resultType);
		tag.setScope(scope);
		tag.doEndTag();
	}

	@Test
	public void putsCodeListsInScope() throws Exception {
		PageContext pageContext = newPageContext();
		// With no var, result type or scope, the whole GENDER list goes into page scope under the
		// type name. The count of 3 includes U.
		codeBean(pageContext, null, null, null, null);
		assertEquals(3, ((Collection<?>) pageContext.getAttribute("GENDER")).size());
		// Result type Json stores the list as a JSON string under var.
		codeBean(pageContext, "json", null, "Json", null);
		assertTrue(((String) pageContext.getAttribute("json")).contains("\"codeLabel\":\"女\""));
		// Given a value, a single CodeListDTO is stored, here in request scope.
		codeBean(pageContext, "female", "F", null, "request");
		assertEquals("女", ((CodeListDTO) pageContext.getAttribute("female", PageContext.REQUEST_SCOPE)).getCodeLabel());
		// A single entry in Json form begins with codeType, then codeValue.
		codeBean(pageContext, "femaleJson", "F", "Json", null);
		assertTrue(((String) pageContext.getAttribute("femaleJson")).startsWith("{\"codeType\":\"GENDER\",\"codeValue\":\"F\""));
	}

	@Test
	public void printsSystemParameters() throws Exception {
		SysConfigTag tag = new SysConfigTag();
		tag.setCode("SYS_NAME");
		// SysConfigTag prints the parameter's value and prints an empty string for an unknown
		// code.
		assertEquals("数据字典管理", render(tag));
		tag.setCode("NO_SUCH_CODE");
		assertEquals("", render(tag));
	}
}
