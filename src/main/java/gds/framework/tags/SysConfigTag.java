/*
 * JSP tag that writes the current value of the system parameter named by code, taken from the
 * sysConfigServiceImpl bean in the root web application context.
 */
package gds.framework.tags;

import gds.base.sysconfig.service.SysConfigService;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.web.context.ContextLoader;

/**
 * @ClassName:  SysConfigTag   
 * @Description: 根据code获取系统参数
 * 
 */
public class SysConfigTag extends TagSupport {
    
	private static final long serialVersionUID = 1L;
	
	private String code;
	
	public SysConfigTag(){
		super();
	}

	@Override
	public int doEndTag() throws JspException {
		
		 JspWriter out = this.pageContext.getOut();
        try{
        	// The bean is looked up by name each time the tag ends. This needs a root context
        	// started by ContextLoader; without one the lookup fails with NullPointerException.
        	SysConfigService sysConfigService = (SysConfigService)ContextLoader.getCurrentWebApplicationContext().getBean("sysConfigServiceImpl");
        	String value = sysConfigService.getValueBycode(code);
           // The service gives "" for an unknown code but can return null for a record with no
           // current value, so null is written as an empty string.
           out.write(null == value?"":value);
        }catch(IOException e){
        	e.printStackTrace();
        	throw new JspException(e);
        }
		return EVAL_PAGE;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}
