/*
 * Keeps all code types in one cached collection and serves single lookups from it, falling back to
 * the DAO when an entry is absent. getCodeTypeFromCache loads the collection through
 * findCodeTypeAll when getCache returns null and stores it with setCache. Add, update and delete
 * change the DAO first and then edit that collection in place, appending or removing entries
 * instead of reloading the whole list.
 */
package gds.base.code.service.impl;

import gds.base.code.dao.impl.CodeTypeDaoImpl;
import gds.base.code.dto.CodeTypeDTO;
import gds.base.code.service.CodeTypeService;
import gds.framework.cache.BaseCacheService;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class CodeTypeServiceImpl extends BaseCacheService<CodeTypeDTO>
		implements CodeTypeService {

	private static final String CACHE_KEY = CodeTypeServiceImpl.class.getName()
			+ "_findCodeTypeAll";

	@Autowired
	private CodeTypeDaoImpl codeTypeDaoImpl;

	@Override
	@Cacheable(value = "oneDayServiceCache", key = "#root.target.getClass().getName()+'_'+#root.methodName")
	public Collection<CodeTypeDTO> findCodeTypeAll() {
		return codeTypeDaoImpl.findCodeTypes(null);
	}

	@Override
	public CodeTypeDTO getCodeType(String codeType) {

		Collection<CodeTypeDTO> codeTypeDTOs = getCodeTypeFromCache();
		CodeTypeDTO result = filterToObject(codeTypeDTOs,
				stringToMap("getCodeType", codeType));
		if (null == result) {
			result = codeTypeDaoImpl.getCodeType(codeType);
			if (null != result) {
				// A type found only in the DAO is appended to the collection, so later lookups
				// find it there.
				codeTypeDTOs.add(result);
			}
		}
		return result;
	}

	@Override
	public CodeTypeDTO addCodeType(CodeTypeDTO codeTypeDTO) {
		CodeTypeDTO result = null;
		if (codeTypeDaoImpl.addCodeType(codeTypeDTO)) {

			Collection<CodeTypeDTO> codeTypeDTOs = getCodeTypeFromCache();
			result = codeTypeDaoImpl.getCodeType(codeTypeDTO.getCodeType());
			// The row is re-read from the DAO after the insert, so the appended entry carries what
			// was actually stored.
			codeTypeDTOs.add(result);
		}

		return result;
	}

	@Override
	public CodeTypeDTO updateCodeType(CodeTypeDTO codeTypeDTO) {
		CodeTypeDTO result = null;
		if (codeTypeDaoImpl.updateCodeType(codeTypeDTO)) {

			// The stale entry is removed before the second getCodeType, so that call misses the
			// collection, reads the updated row from the DAO and appends it.
			CodeTypeDTO oldCodeType = getCodeType(codeTypeDTO.getCodeType());
			Collection<CodeTypeDTO> codeTypeDTOs = getCodeTypeFromCache();
			codeTypeDTOs.remove(oldCodeType);

			result = getCodeType(codeTypeDTO.getCodeType());
		}
		return result;
	}

	@Override
	public Boolean deleteCodeType(String codeType) {

		Collection<CodeTypeDTO> codeTypeDTOs = getCodeTypeFromCache();
		CodeTypeDTO removeCodeType = filterToObject(
				codeTypeDTOs, stringToMap("getCodeType", codeType));

		// Because && short-circuits, the entry leaves the collection only when the DAO delete
		// succeeds, and true requires both steps to succeed.
		return (codeTypeDaoImpl.deleteCodeType(removeCodeType) && codeTypeDTOs
				.remove(removeCodeType));
	}

	private Collection<CodeTypeDTO> getCodeTypeFromCache() {
		Collection<CodeTypeDTO> codeTypeDTOs = getCache(CACHE_KEY);
		if (null == codeTypeDTOs) {
			codeTypeDTOs = findCodeTypeAll();
			setCache(CACHE_KEY, codeTypeDTOs);
		}
		return codeTypeDTOs;
	}

}
