/*
 * Queries the detail rows of uploaded email lists: a total and a page of table rows for a search
 * filter, and a separate lookup that returns email views.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailSearchGetEmailEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketUploadEmailDetailTable;
import com.crm.rely.backend.core.pojo.view.MarketUploadEmailDetailGetEmailView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketUploadEmailDetailMapper {

    Integer countList(MarketUploadEmailDetailSearchPageEntity entity);

    List<MarketUploadEmailDetailTable> pageList(MarketUploadEmailDetailSearchPageEntity entity);

    /**
     * Returns the whole matching list with no count to pair it with, and is driven by its own
     * search entity rather than the paging one.
     */
    List<MarketUploadEmailDetailGetEmailView> searchList(MarketUploadEmailDetailSearchGetEmailEntity searchEntity);
}
