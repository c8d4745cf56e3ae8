/*
 * JSP tag that, when its end tag is reached, loads the code-list entries for codeType and stores
 * them as a page-context attribute in the requested scope. When codeVale is set, only the first
 * entry whose code value equals it is kept. The stored value is the object itself, or a JSON
 * string when resultType is "Json". The attribute name is var, or codeType when var is empty.
 */
package gds.framework.tags;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import gds.base.code.dto.CodeListDTO;
import gds.framework.utils.CodeCustomUtils;
import gds.framework.utils.CodeUtils;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.util.StringUtils;

/**
 * @ClassName:  CodeBeanTag   
 * @Description: 根据codeType获取数据字典，按scope将结果（对象或Json）设置到页面属性中。
 * 
 */
public class CodeBeanTag extends TagSupport {
	/**
	 * Scope names matched against the scope attribute; they can serve as switch labels because
	 * they are final fields set from literals.
	 */
	private final String SESSION = "session";
	private final String REQUEST = "request";
	private final String PAGE = "page";
	private final String APPLICATION = "application";
	
	private static final long serialVersionUID = 1L;
	private String var;
	private String codeType;
	private String codeVale;
	private String scope;
	private String resultType;
	private String status;
	
	
	
	public String getVar() {
		return var;
	}
	public void setVar(String var) {
		this.var = var;
	}
	public String getCodeType() {
		return codeType;
	}
	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}
	public String getCodeVale() {
		return codeVale;
	}
	public void setCodeVale(String codeVale) {
		this.codeVale = codeVale;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	

	@Override
	public int doEndTag() throws JspException {
		// Page scope is used when scope is empty or matches none of the four names.
		int attributeScope = PageContext.PAGE_SCOPE;
		if(!StringUtils.isEmpty(getScope())){
			switch (getScope()) {
			case PAGE:
				attributeScope = PageContext.PAGE_SCOPE;
				break;
			case REQUEST:
				attributeScope = PageContext.REQUEST_SCOPE;
				break;
			case SESSION:
				attributeScope = PageContext.SESSION_SCOPE;
				break;
			case APPLICATION:
				attributeScope = PageContext.APPLICATION_SCOPE;
				break;
			default:
				attributeScope = PageContext.PAGE_SCOPE;
				break;
			}
		}
		
		Collection<CodeListDTO> values = getCodeListDTOs(getCodeType());
		ObjectMapper mapper = new ObjectMapper();
		// The comparison is case-sensitive, so only exactly "Json" gives JSON output; any other or
		// null resultType stores plain objects.
		String dataType = "Json";
		if(!StringUtils.isEmpty(getCodeVale())) {
			// Only the first match is used later, so duplicate code values after it are ignored.
			List<CodeListDTO> filterlist = values.stream().filter(code->getCodeVale().equals(code.getCodeValue())).collect(Collectors.toList());
			if(dataType.equals(this.getResultType())) {
				try {
					// When nothing matches, a new CodeListDTO object is stored rather than a JSON
					// string.
					pageContext.setAttribute(!StringUtils.isEmpty(getVar()) ? getVar() : getCodeType(),filterlist == null || filterlist.size() == 0 ? new CodeListDTO():mapper.writeValueAsString(filterlist.iterator().next()),attributeScope);
				} catch (JsonProcessingException e) {
					e.printStackTrace();
					// Serialization failures reach the JSP engine wrapped as JspException.
					throw new JspException(e);
				}
			}else {
				pageContext.setAttribute(!StringUtils.isEmpty(getVar()) ? getVar() : getCodeType(),filterlist == null || filterlist.size() == 0 ? new CodeListDTO():filterlist.iterator().next(),attributeScope);
			}
		} else if(dataType.equals(this.getResultType())) {
			try {
				// Without a codeVale filter, the whole collection is serialized as one JSON array.
				pageContext.setAttribute(!StringUtils.isEmpty(getVar()) ? getVar() : getCodeType(),mapper.writeValueAsString(values),attributeScope);
			} catch (JsonProcessingException e) {
				e.printStackTrace();
				throw new JspException(e);
			}
		}else {
			pageContext.setAttribute(!StringUtils.isEmpty(getVar()) ? getVar() : getCodeType(),values,attributeScope);
		}
		// EVAL_PAGE lets the rest of the page keep rendering after the attribute is set.
		return EVAL_PAGE;
	}
	/**
	 * Types known to CodeCustomUtils take precedence; status only affects the CodeUtils lookup.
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
	public String getResultType() {
		return resultType;
	}
	public void setResultType(String resultType) {
		this.resultType = resultType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
