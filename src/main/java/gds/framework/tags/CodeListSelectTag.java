/*
 * JSP tag that renders a select element filled from the dictionary entries of codeType. cssClass,
 * style and onChange become attributes only when non-empty. An optional empty-valued first option
 * shows nullMsg, and the entry whose value equals value is marked selected. As with the checkbox
 * tag, notempty JSON becomes data-fv-notempty attributes. The markup is built in one buffer and
 * written once when the tag ends.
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
 * @ClassName:  CodeListSelectTag   
 * @Description: 根据数据字典输出select下拉框
 * 
 */
public class CodeListSelectTag extends TagSupport {
    
	private static final long serialVersionUID = 1L;
	
	private String cssClass;
	private String style;
	private String codeType;
	private String name;
	private String nullMsg;
	private String onChange;
	private String value;
	private String notempty;
	/**
	 * Forwarded only to CodeUtils when it supplies the list.
	 */
	private String status;
	//为true时输出data-fv-gdstrue属性
	private boolean gdstrue;
	
	public CodeListSelectTag(){
		super();
	}

	@Override
	public int doEndTag() throws JspException {
		StringBuffer sb = new StringBuffer();
		JspWriter out = this.pageContext.getOut();
		sb.append(" <select name=\""+HtmlUtils.htmlEscape(getName())+"\" ");
		if(!StringUtils.isEmpty(getCssClass())) {
			sb.append(" class=\""+HtmlUtils.htmlEscape(getCssClass())+"\" ");
		}
		if(!StringUtils.isEmpty(getStyle())) {
			sb.append(" style=\""+HtmlUtils.htmlEscape(getStyle())+"\" ");
		}
		if(!StringUtils.isEmpty(getOnChange())) {
			// Quotes in the handler become entities, which the browser decodes inside the
			// attribute, so the script still runs as written.
			sb.append(" onchange=\""+HtmlUtils.htmlEscape(getOnChange())+"\" ");
		}
		
		ObjectMapper mapper = new ObjectMapper();
		//判断fv的data-fv-notempty是否有值
		if(!StringUtils.isEmpty(getNotempty())) {
			sb.append(" data-fv-notempty ");
			try {
				// For example {"message":"Pick one"} adds data-fv-notempty-message="Pick one". If
				// parsing fails, the trace is printed and the bare data-fv-notempty attribute
				// remains.
				HashMap<String,String> jsonMap = mapper.readValue(getNotempty(),new TypeReference<HashMap<String,String>>(){});
				jsonMap.forEach((k,v)->sb.append(" data-fv-notempty-"+k.toString()+"=\""+HtmlUtils.htmlEscape(v.toString())+"\" "));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(gdstrue) {
			sb.append(" data-fv-gdstrue ");
		}
		// Closes the opening tag only after every attribute has been appended.
		sb.append(">");
		if(!StringUtils.isEmpty(getNullMsg())) {
			// The empty value lets a notempty validator treat this placeholder as no choice.
			sb.append("<option value=\"\">"+HtmlUtils.htmlEscape(getNullMsg())+"</option>");
		}
		Collection<CodeListDTO> codeListDTOs = getCodeListDTOs(codeType);
		codeListDTOs.forEach(code->{
			// Exact match against one value. With value null, no entry is selected and the browser
			// shows the first option.
			if((code.getCodeValue()).equals(this.getValue())) {
				sb.append("<option value=\""+HtmlUtils.htmlEscape(code.getCodeValue())+"\" selected>");
			}else {
				sb.append("<option value=\""+HtmlUtils.htmlEscape(code.getCodeValue())+"\">");
			}
			sb.append(HtmlUtils.htmlEscape(code.getCodeLabel())+"</option>");
		});
		
		sb.append("</select>");
		try {
			out.write(sb.toString());
		}catch(IOException e) {
        	e.printStackTrace();
        	throw new JspException(e);
        }
		return EVAL_PAGE;
	}
	
	/**
	 * Same source choice as the checkbox tag: the custom dictionary wins when it knows the type.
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

	public String getNullMsg() {
		return nullMsg;
	}

	public void setNullMsg(String nullMsg) {
		this.nullMsg = nullMsg;
	}

	public String getOnChange() {
		return onChange;
	}

	public void setOnChange(String onChange) {
		this.onChange = onChange;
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

	public void setNotempty(String notempty) {
		this.notempty = notempty;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean getGdstrue() {
		return gdstrue;
	}
	public void setGdstrue(boolean gdstrue) {
		this.gdstrue = gdstrue;
	}

	
}
