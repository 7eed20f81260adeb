/*
 * Declares saving a customer company from a save entity and returning a CustomCompanyTable.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.entity.custom.company.CustomCompanySaveEntity;
import com.crm.rely.backend.core.pojo.table.CustomCompanyTable;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomCompanyService {
    CustomCompanyTable save(CustomCompanySaveEntity saveEntity) throws ServiceException;
}
