/*
 * Repository for code types that maps each call onto a codeTypeMapper statement through the
 * injected SqlSessionTemplate. A lookup by type passes the bare string as the statement parameter.
 * Writes pass the whole CodeTypeDTO and report success when the affected-row count is above zero.
 */
package gds.base.code.dao.impl;

import gds.base.code.dto.CodeTypeDTO;

import java.util.Collection;
import java.util.HashMap;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CodeTypeDaoImpl {
	
	@Autowired
    protected SqlSessionTemplate sqlSessionTemplate;
	
	
	/**
	 * 查询枚举类型
	 * @param param
	 * @return
	 */
	 public Collection<CodeTypeDTO> findCodeTypes(HashMap<String, String> param) {
        return this.sqlSessionTemplate
                .selectList("codeTypeMapper.findCodeTypes", param);
    }
	
	
	/**
	 * 根据类型获取实体
	 * @param codeType
	 * @return
	 */
	public CodeTypeDTO getCodeType(String codeType) {
		// Returns null when no type matches; MyBatis throws if the statement returns several rows.
		return this.sqlSessionTemplate.selectOne("codeTypeMapper.getCodeTypeByType", codeType);
	}
	
	
	/**
     * 新增枚举类型
     * @param codeTypeDTO
     * @return
     */
    public Boolean addCodeType(CodeTypeDTO codeTypeDTO) {
    	int result = this.sqlSessionTemplate.insert("codeTypeMapper.addCodeType", codeTypeDTO);
    	return result > 0;
    }
    
    /**
     * 更新枚举类型
     * @param codeTypeDTO
     * @return
     */
    public Boolean updateCodeType(CodeTypeDTO codeTypeDTO) {
    	int result = this.sqlSessionTemplate.update("codeTypeMapper.updateCodeType", codeTypeDTO);
    	return result > 0;
    }
    
    /**
     * 删除枚举类型
     * @param codeTypeDTO
     * @return
     */
    public Boolean deleteCodeType(CodeTypeDTO codeTypeDTO) {
    	// A delete that affects 0 rows returns false rather than throwing.
    	int result = this.sqlSessionTemplate.delete("codeTypeMapper.deleteCodeType", codeTypeDTO);
    	return result > 0;
    }
	

}
