/*
 * JSP tag that renders one inline checkbox per dictionary entry of codeType, all sharing the name
 * attribute. An entry whose value equals value is checked. When notempty holds a JSON object,
 * validation attributes are added to every box. The markup is gathered in a buffer and written in
 * one go when the tag ends.
 */
package gds.framework.tags;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import gds.base.code.dto.CodeListDTO;
import gds.framework.utils.CodeCustomUtils;
import gds.framework.utils.CodeUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;

/**
 * @ClassName:  CodeListCheckBoxTag   
 * @Description: 根据数据字典输出一组checkbox
 * 
 */
public class CodeListCheckBoxTag extends TagSupport {

	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	private String codeType;
	private String cssClass;
	private String style;
	/**
	 * JSON object text whose entries become data-fv-notempty-key attributes.
	 */
	private String notempty;
	/**
	 * Forwarded only to CodeUtils, not to the custom dictionary.
	 */
	private String status;
	
	public CodeListCheckBoxTag(){
		super();
	}

	
	@Override
	public int doEndTag() throws JspException {
		
		StringBuffer sb = new StringBuffer();
		JspWriter out = this.pageContext.getOut();
		// forEach runs directly on the result, so a null collection from either source throws
		// NullPointerException.
		Collection<CodeListDTO> codeListDTOs = getCodeListDTOs(codeType);
		codeListDTOs.forEach(code->{
			sb.append("<label class=\"checkbox-inline\">");
			sb.append(" <input type=\"checkbox\" name=\""+HtmlUtils.htmlEscape(getName())+"\" value=\""+HtmlUtils.htmlEscape(code.getCodeValue())+"\" ");
			// Exact string equality against a single value, so a joined selection such as "a,b"
			// checks no box. A null code value throws here.
			if((code.getCodeValue()).equals(this.getValue())) {
				sb.append(" checked=\"checked\" ");
			}
			ObjectMapper mapper = new ObjectMapper();
			//判断fv的data-fv-notempty是否有值
			if(!StringUtils.isEmpty(getNotempty())) {
				sb.append(" data-fv-notempty ");
				try {
					// The JSON is parsed again for every checkbox. For example
					// {"message":"Required"} adds data-fv-notempty-message="Required". If parsing
					// fails, the trace is printed and the bare data-fv-notempty already appended
					// stays on the box.
					HashMap<String,String> jsonMap = mapper.readValue(getNotempty(),new TypeReference<HashMap<String,String>>(){});
					jsonMap.forEach((k,v)->sb.append(" data-fv-notempty-"+k.toString()+"=\""+HtmlUtils.htmlEscape(v.toString())+"\" "));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			sb.append(" /> ");
			
			// The label follows the input inside the label element, so clicking the text toggles
			// the box.
			sb.append(HtmlUtils.htmlEscape(code.getCodeLabel())+" </label> ");
		});
		try {
			out.write(sb.toString());
		}catch(IOException e) {
        	e.printStackTrace();
        	throw new JspException(e);
        }
		return EVAL_PAGE;
	}
	/**
	 * CodeCustomUtils takes precedence whenever it recognises the code type; otherwise CodeUtils
	 * filters by status.
	 */
	private Collection<CodeListDTO> getCodeListDTOs(String codeType){
		Collection<CodeListDTO> values=null;
		if(CodeCustomUtils.hasCodeType(codeType)) {
			values = CodeCustomUtils.findCodeListByCodeTypes(codeType);
		}else{
			values = CodeUtils.findCodeListByCodeTypes(codeType,status);
		}
		return values;
	}
	public String getCssClass() {
		return cssClass;
	}
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	
	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getNotempty() {
		return notempty;
	}
	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}
	public void setNotempty(String notempty) {
		this.notempty = notempty;
	}
	
}
