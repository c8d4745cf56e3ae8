/*
 * JSP tag that does the reverse of the label tag: it prints the HTML-escaped dictionary value
 * whose label is codeLabel within codeType. The value comes from CodeCustomUtils when it
 * recognises the type and from CodeUtils otherwise.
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
 * @ClassName:  CodeValueTag   
 * @Description: 根据label来获取数据字典的value
 * 
 */
public class CodeValueTag extends TagSupport {
    
	private static final long serialVersionUID = 1L;
	
	private String codeType;
	private String codeLabel;
	
	public CodeValueTag(){
		super();
	}

	@Override
	public int doEndTag() throws JspException {
		
		 JspWriter out = this.pageContext.getOut();
        try{
        	if(CodeCustomUtils.hasCodeType(codeType)) {
        		// codeLabel is passed as both the lookup key and the third argument.
        		out.write(HtmlUtils.htmlEscape(CodeCustomUtils.getValueByLabel(codeType, codeLabel, codeLabel)));
        	}else {
        		out.write(HtmlUtils.htmlEscape(CodeUtils.getValueByLabel(codeType, codeLabel, codeLabel)));
        	}
           
        }catch(IOException e){
        	e.printStackTrace();
        	// Wrapping in JspException stops the page after the trace is printed.
        	throw new JspException(e);
        }
		// EVAL_PAGE continues with the rest of the page.
		return EVAL_PAGE;
	}
	
	public String getCodeType() {
		return codeType;
	}
	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	public String getCodeLabel() {
		return codeLabel;
	}
	public void setCodeLabel(String codeLabel) {
		this.codeLabel = codeLabel;
	}
	
}
