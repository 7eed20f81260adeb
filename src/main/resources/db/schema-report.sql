CREATE TABLE IF NOT EXISTS custom_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, c_id BIGINT, agent_id BIGINT, ib_no VARCHAR(64), email VARCHAR(255), first_name VARCHAR(128),
    last_name VARCHAR(128), name_en VARCHAR(255), phone VARCHAR(64), country VARCHAR(64), status INT, add_time DATETIME, KEY idx_custom_info_c_id (c_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS trade_dw (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, c_id BIGINT, login BIGINT, platform VARCHAR(16), ticket BIGINT, amount DECIMAL(18, 2), dw_type INT,
    close_time DATETIME, KEY idx_trade_dw_c_id (c_id), KEY idx_trade_dw_close_time (close_time)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS trade_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, c_id BIGINT, login BIGINT, platform VARCHAR(16), ticket BIGINT, symbol VARCHAR(32), cmd INT,
    volume DECIMAL(18, 2), profit DECIMAL(18, 2), commission DECIMAL(18, 2), swaps DECIMAL(18, 2), open_time DATETIME, close_time DATETIME,
    KEY idx_trade_history_close_time (close_time)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
