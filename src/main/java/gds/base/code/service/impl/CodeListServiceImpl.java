/*
 * Serves code-list entries from one hash per code type in a shared cache, loading the type's full
 * list from the DAO on a miss. Lookups by value and by label both call findCodeListByType without
 * a status filter, so one hash answers them all. Writes go to the DAO first, and only on success
 * is the type's hash evicted and rebuilt through that same lookup.
 */
package gds.base.code.service.impl;

import gds.base.code.dao.impl.CodeListDaoImpl;
import gds.base.code.dto.CodeListDTO;
import gds.base.code.service.CodeListService;
import gds.framework.cache.CacheServiceImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CodeListServiceImpl implements CodeListService {

    /**
     * The prefix is the fully qualified class name, so getCacheKey puts the hash for type X under
     * gds.base.code.service.impl.CodeListServiceImpl_standardCode_X.
     */
    private final static String CACHE_KEY_PREFIX = CodeListServiceImpl.class.getName();

    private final static String DELIMS = "_";

    private final static String STANDARD_CODE = "standardCode";

    @Autowired
    private CodeListDaoImpl codeListDaoImpl;

    @Autowired
    private CacheServiceImpl<String, Object> cacheServiceImpl;

    private final String cacheName = "oneDayServiceCache";

    private String getCacheKey(String codeType) {
        StringBuffer key = new StringBuffer();
        key.append(CACHE_KEY_PREFIX).append(DELIMS).append(STANDARD_CODE)
                .append(DELIMS).append(codeType);
        return key.toString();
    }

    @Override
    public Collection<CodeListDTO> findCodeListByType(String codeType,
                                               String infoStatus) {
        Collection<CodeListDTO> codeListDTOs =null;
        String key  = getCacheKey(codeType); 
        // A missing key, or a null from hashValues, falls through to a reload of the whole type
        // from the DAO.
        if (cacheServiceImpl.hasKey(cacheName, key)) {
        	codeListDTOs = cacheServiceImpl.hashValues(cacheName, key);
		}
        
        if (codeListDTOs == null) {
        	 HashMap<String, String> param = new HashMap<String, String>(2);

             // 缓存该类型的全部码值，取出时再按信息状态筛选
             param.put("codeType",codeType);
             codeListDTOs = codeListDaoImpl.findCodeLists(param);
             // The TreeMap orders the hash fields by code value, and a repeated value keeps only
             // the later row; this first call still returns the unfiltered DAO list itself.
             TreeMap<String, CodeListDTO> values =  new TreeMap<String, CodeListDTO>();
             codeListDTOs.stream().forEach(dto -> values.put(dto.getCodeValue(), dto));
             cacheServiceImpl.hashPutAll(cacheName, key, values);
		}
        // A null or empty status skips filtering, which is how the by-value and by-label lookups
        // see every entry regardless of status.
        if (!StringUtils.isEmpty(infoStatus)) {
        	codeListDTOs = codeListDTOs.stream().filter(dto -> infoStatus.equals(dto.getInfoStatus()))
        			.collect(Collectors.toList());
        }
        
        return codeListDTOs;
    }

    @Override
    public CodeListDTO getCodeListByValue(String codeType, String codeValue) {
        CodeListDTO codeDto = null;
        Collection<CodeListDTO> codeListDTOs = this
                .findCodeListByType(codeType,"");
        Optional<CodeListDTO> code = codeListDTOs.stream()
                .filter(dto -> codeValue.equals(dto.getCodeValue())).findFirst();
        // No match yields a fresh empty CodeListDTO rather than null, so callers must inspect its
        // fields to detect a miss.
        if (code.isPresent()) {
            codeDto = code.get();
        } else {
            codeDto = new CodeListDTO();
        }

        return codeDto;
    }

    @Override
    public String getLabelByValue(String codeType, String codeValue) {
        // A blank type or value returns an empty string without touching the cache; an unknown
        // value returns the label of the empty DTO that getCodeListByValue gives back.
        if ((!StringUtils.isEmpty(codeType)) && (!StringUtils.isEmpty(codeValue))) {

            CodeListDTO result = this.getCodeListByValue(codeType, codeValue);
            return result != null ? result.getCodeLabel() : null;
        } else {
            return "";
        }
    }

    @Override
    public String getValueByLabel(String codeType,String codeLabel) {
        if ((!StringUtils.isEmpty(codeType)) && (!StringUtils.isEmpty(codeLabel))) {

            CodeListDTO result = this.getCodeListByLabel(codeType, codeLabel);
            return result != null ? result.getCodeValue() : null;
        } else {
            return "";
        }
    }

    @Override
    public CodeListDTO addCodeList(CodeListDTO codeListDTO) {
        CodeListDTO result = null;
        // Eviction happens only after a successful insert, so the next lookup reloads the whole
        // type from the DAO and returns the stored row; a failed insert returns null.
        if (codeListDaoImpl.addCodeList(codeListDTO)) {
        	cacheServiceImpl.evict(cacheName, getCacheKey(codeListDTO.getCodeType()));
            result = this.getCodeListByValue(codeListDTO.getCodeType(), codeListDTO.getCodeValue());
        }
        return result;
    }

    @Override
    public CodeListDTO updateCodeList(CodeListDTO codeListDTO) {
        CodeListDTO result = null;
        if (codeListDaoImpl.updateCodeList(codeListDTO)) {
        	cacheServiceImpl.evict(cacheName, getCacheKey(codeListDTO.getCodeType()));
        	result = this.getCodeListByValue(codeListDTO.getCodeType(), codeListDTO.getCodeValue());
        }
        
        return result;
    }

    @Override
    public Boolean deleteCodeList(String codeType, String codeValue) {
    	HashMap<String, String> param = new HashMap<>(2);
		param.put("codeType", codeType);
		param.put("codeValue", codeValue);
		CodeListDTO codeListDTO = codeListDaoImpl.getCodeListByValue(param);
        
		Boolean result = codeListDaoImpl.deleteCodeList(codeListDTO);
        if (result) {
			// Evicting first means the following lookup cannot hit the stale hash that still holds
			// the deleted value; that lookup's return value is discarded.
			cacheServiceImpl.evict(cacheName, getCacheKey(codeType));
			// reload the cache for this code type
			this.getCodeListByValue(codeType, codeValue);
		}
        
        return result;
    }

    @Override
    public CodeListDTO getCodeListByLabel(String codeType, String codeLabel) {
        CodeListDTO codeDto = null;
        Collection<CodeListDTO> codeListDTOs = this
                .findCodeListByType(codeType,"");
        // When several entries share a label, the first in the collection's iteration order wins;
        // an unmatched label yields an empty CodeListDTO.
        Optional<CodeListDTO> code = codeListDTOs.stream()
                .filter(dto -> codeLabel.equals(dto.getCodeLabel())).findFirst();
        if (code.isPresent()) {
            codeDto = code.get();
        } else {
            codeDto = new CodeListDTO();
        }

        return codeDto;
    }

}
