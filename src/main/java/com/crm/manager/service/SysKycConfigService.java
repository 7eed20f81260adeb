/*
 * Declares two lookups of one SysKycConfigTable row: by code alone, or by code narrowed by a
 * country id string and an Integer enable flag.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.pojo.table.SysKycConfigTable;
import com.crm.rely.backend.exception.ServiceException;

public interface SysKycConfigService {

    SysKycConfigTable getByCode(String code) throws ServiceException;

    SysKycConfigTable getByCodeAndCountryAndEnable(String code,String countryId,Integer enable) throws ServiceException;

}
