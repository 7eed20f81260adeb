/*
 * Contract for looking up one SysVaultodyConfigTable record by its code.
 */
package com.crm.manager.service;

import com.crm.rely.backend.model.pojo.table.SysVaultodyConfigTable;

public interface SysVaultodyConfigService {

    SysVaultodyConfigTable getByCode(String code);

}
