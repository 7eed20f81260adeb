/*
 * MyBatis mapper over custom records: listCustom and countCustom share one search entity for
 * paging, and listCustomEmail takes its own entity for email views. The id-based methods look up
 * agent ids, load one view or delete a batch of records.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.info.CustomSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomSearchGetEmailEntity;
import com.crm.rely.backend.core.pojo.view.CustomInfoGetEmailView;
import com.crm.rely.backend.core.pojo.view.CustomView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomInfoDao {

    public List<CustomView> listCustom(CustomSearchEntity searchEntity);

    public List<CustomInfoGetEmailView> listCustomEmail(CustomSearchGetEmailEntity searchEntity);

    public Integer countCustom(CustomSearchEntity searchEntity);

    public Long getAgentIdById(Long id);

    public List<Long> getAgentIdListByIds(List<Long> ids);

    public void deleteInBatch(List<Long> ids);

    CustomView getOneByCId(Long id);

}
