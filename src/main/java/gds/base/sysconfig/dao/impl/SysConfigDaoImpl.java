/*
 * Thin MyBatis access to system parameters: each method hands its argument to a named statement in
 * the sysConfigMapper namespace through the shared SqlSessionTemplate and returns the mapped
 * SysConfigDTO rows.
 */
package gds.base.sysconfig.dao.impl;

import gds.base.sysconfig.dto.SysConfigDTO;

import java.util.Collection;
import java.util.HashMap;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class SysConfigDaoImpl {
    
    @Autowired
    protected SqlSessionTemplate sqlSessionTemplate;
   
    public Collection<SysConfigDTO> findSysConfigs(HashMap<String,String> paramsMap) {
        return sqlSessionTemplate.selectList("sysConfigMapper.findSysConfigs",paramsMap);
    }

    /**
     * MyBatis selectOne returns null when no row matches and throws if the statement yields more
     * than one row.
     */
    public SysConfigDTO getSysConfigBycode(String paramCode) {
    	return sqlSessionTemplate.selectOne("sysConfigMapper.getSysConfigBycode",paramCode);
    }
}
