/*
 * Read-only access to system parameters: the full list, one record by code, or its current or
 * previous value.
 */
package gds.base.sysconfig.service;

import gds.base.sysconfig.dto.SysConfigDTO;

import java.util.Collection;

public interface SysConfigService {
    
	Collection<SysConfigDTO> findSysConfigAll();
	
    String getValueBycode(String paramCode);
    
    String getLastValueBycode(String paramCode);
    
    SysConfigDTO getSysConfigBycode(String paramCode);
}
