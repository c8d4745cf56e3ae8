/*
 * Repository for code list entries that sends each call to a named MyBatis mapped statement
 * through the shared SqlSessionTemplate. Queries pass a string map as the parameter and writes
 * pass a CodeListDTO. Reads return the mapped DTOs directly, while writes turn the affected-row
 * count into a Boolean.
 */
package gds.base.code.dao.impl;

import gds.base.code.dto.CodeListDTO;

import java.util.Collection;
import java.util.HashMap;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CodeListDaoImpl {
	
	/**
	 * Spring injects this field and every method uses it, so an instance created with new outside
	 * the container hits a NullPointerException on its first call.
	 */
	@Autowired
    protected SqlSessionTemplate sqlSessionTemplate;
	
	
	/**
	 * 查询枚举类
	 * @param param
	 * @return
	 */
	 public Collection<CodeListDTO> findCodeLists(HashMap<String, String> param) {
        return this.sqlSessionTemplate
                .selectList("codeListMapper.findCodeLists", param);
    }
	
	
	/**
	 * 根据枚举值获取单个枚举类
	 * @param param
	 * @return
	 */
	public CodeListDTO getCodeListByValue(HashMap<String, String> param) {
		// selectOne returns null when no row matches and throws if the statement returns more than
		// one row.
		return this.sqlSessionTemplate.selectOne("codeListMapper.getCodeListByValue", param);
	}
	
	/**
	 * 根据枚举名称获取枚举类
	 * @param param
	 * @return
	 */
	public CodeListDTO getCodeListByLabel(HashMap<String, String> param) {
		return this.sqlSessionTemplate.selectOne("codeListMapper.getCodeListByLabel", param);
	}
	
	
	/**
     * 新增枚举
     * @param codeListDTO
     * @return
     */
    public Boolean addCodeList(CodeListDTO codeListDTO) {
    	int result = this.sqlSessionTemplate.insert("codeListMapper.addCodeList", codeListDTO);
    	return result > 0;
    }
    
    /**
     * 更新枚举
     * @param codeListDTO
     * @return
     */
    public Boolean updateCodeList(CodeListDTO codeListDTO) {
    	int result = this.sqlSessionTemplate.update("codeListMapper.updateCodeList", codeListDTO);
    	// Any count above zero counts as success: an update that matches no row gives false, and
    	// one that matches several rows still gives true.
    	return result > 0;
    }
    
    /**
     * 删除枚举
     * @param codeListDTO
     * @return
     */
    public Boolean deleteCodeList(CodeListDTO codeListDTO) {
    	int result = this.sqlSessionTemplate.delete("codeListMapper.deleteCodeList", codeListDTO);
    	return result > 0;
    }

}
