/*
 * Serves system parameters from the oneHourServiceCache region. findSysConfigAll and
 * getSysConfigBycode share one entry keyed by this class's name plus "_findSysConfigAll". A lookup
 * by code scans that cached list, falls back to a single-row DAO query on a miss, and appends the
 * row it finds to the cached collection. Both value getters go through getSysConfigBycode and
 * return an empty string when no record exists.
 */
package gds.base.sysconfig.service.impl;

import gds.base.sysconfig.dao.impl.SysConfigDaoImpl;
import gds.base.sysconfig.dto.SysConfigDTO;
import gds.base.sysconfig.service.SysConfigService;
import gds.framework.cache.CacheServiceImpl;

import java.util.Collection;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysConfigServiceImpl implements SysConfigService {
	@Autowired
	SysConfigDaoImpl sysConfigDaoImpl;
	
	@Autowired
	private CacheServiceImpl<String, Object> cacheServiceImpl;
	
	@Override
	@Cacheable(value = "oneHourServiceCache", key = "#root.target.getClass().getName()+'_'+#root.methodName")
	public Collection<SysConfigDTO> findSysConfigAll() {
		// A null parameter map sends the statement no filter, so the full parameter list is
		// loaded.
		return sysConfigDaoImpl.findSysConfigs(null);
	}

	@Override
	public String getValueBycode(String paramCode) {
		SysConfigDTO sysConfigDTO = getSysConfigBycode(paramCode);
		// A missing record yields "", but a record whose current value is null still yields null.
		return sysConfigDTO != null ? sysConfigDTO.getCurrentlyValue() : "";
	}
	
	@Override
	public String getLastValueBycode(String paramCode) {
		SysConfigDTO sysConfigDTO = getSysConfigBycode(paramCode);
		return sysConfigDTO != null ? sysConfigDTO.getLastValue() : "";
	}

	@Override
	@Transactional
	public SysConfigDTO getSysConfigBycode(String paramCode) {
		SysConfigDTO result = null;
		// The key is built the same way as the @Cacheable key above, so this reads what
		// findSysConfigAll cached. A null result means the list is not loaded yet.
		Collection<SysConfigDTO> sysConfigDTOs = (Collection<SysConfigDTO>) cacheServiceImpl.get("oneHourServiceCache",
				getClass().getName() + "_findSysConfigAll");
		if (sysConfigDTOs != null) {
			// paramCode.equals is called on each row, so a null code throws NullPointerException
			// once the list has any rows.
			Collection<SysConfigDTO> results = sysConfigDTOs.stream()
					.filter(sysConfig -> paramCode.equals(sysConfig.getParamCode())).collect(Collectors.toList());
				if (results != null && results.iterator().hasNext()) {
					result = results.iterator().next();
				} else {
					result = sysConfigDaoImpl.getSysConfigBycode(paramCode);
					if (result != null) {
						// Mutates the cached collection, so the next lookup of this code is
						// answered from the cache without a query.
						sysConfigDTOs.add(result);
					}
				}
		} else {
			// A call from inside the class bypasses Spring's caching proxy, so the list is stored
			// by hand on the next line.
			sysConfigDTOs = findSysConfigAll();
			cacheServiceImpl.put("oneHourServiceCache", getClass().getName() + "_findSysConfigAll", sysConfigDTOs);
			Collection<SysConfigDTO> results = sysConfigDTOs.stream()
					.filter(sysConfig -> paramCode.equals(sysConfig.getParamCode())).collect(Collectors.toList());
			// Unlike the cached branch, there is no single-row fallback here, so a code absent
			// from the full list returns null.
			result = (results != null && results.iterator().hasNext()) ? results.iterator().next() : null;
		}
		return result;
	}
}
