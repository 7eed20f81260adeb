/*
 * Paged lookup of actual-versus-simulated login view rows: one search entity drives both a total
 * count and the matching page of rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.login.actual.CustomLoginActualSimulateSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomLoginActualSimulatevView;

import java.util.List;

public interface CustomLoginActualSimulateMapper {

    Integer countList(CustomLoginActualSimulateSearchEntity entity);

    List<CustomLoginActualSimulatevView> pageList(CustomLoginActualSimulateSearchEntity entity);

}
