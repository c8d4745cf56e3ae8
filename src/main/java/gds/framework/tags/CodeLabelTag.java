/*
 * JSP tag that prints the HTML-escaped dictionary label for codeValue within codeType. The label
 * comes from CodeCustomUtils when it recognises the code type and from CodeUtils otherwise.
 */
package gds.framework.tags;

import gds.framework.utils.CodeCustomUtils;
import gds.framework.utils.CodeUtils;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.web.util.HtmlUtils;

/**
 * @ClassName:  CodeLabelTag   
 * @Description: 根据value来获取数据字典的label
 * 
 */
public class CodeLabelTag extends TagSupport {
    
	private static final long serialVersionUID = 1L;
	
	private String codeType;
	private String codeValue;
	
	public CodeLabelTag(){
		super();
	}

	@Override
	public int doEndTag() throws JspException {
		
		 JspWriter out = this.pageContext.getOut();
        try{
        	if(CodeCustomUtils.hasCodeType(codeType)) {
        		// codeValue is passed as both the lookup key and the third argument.
        		out.write(HtmlUtils.htmlEscape(CodeCustomUtils.getLabelByValue(codeType, codeValue, codeValue)));
        	}else {
        		out.write(HtmlUtils.htmlEscape(CodeUtils.getLabelByValue(codeType, codeValue, codeValue)));
        	}
           
        }catch(IOException e){
        	e.printStackTrace();
        	// A failed write is printed, then rethrown as JspException so the container aborts the
        	// page.
        	throw new JspException(e);
        }
		// EVAL_PAGE lets the rest of the page keep rendering.
		return EVAL_PAGE;
	}
	
	public String getCodeType() {
		return codeType;
	}
	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	public String getCodeValue() {
		return codeValue;
	}
	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}
	
}
