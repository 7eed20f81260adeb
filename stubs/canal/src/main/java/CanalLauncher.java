import com.alibaba.otter.canal.instance.manager.CanalInstanceWithManager;
import com.alibaba.otter.canal.instance.manager.model.Canal;
import com.alibaba.otter.canal.instance.manager.model.CanalParameter;
import com.alibaba.otter.canal.protocol.ClientIdentity;
import com.alibaba.otter.canal.server.embedded.CanalServerWithEmbedded;
import com.alibaba.otter.canal.server.netty.CanalServerWithNetty;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in launcher: it only starts Alibaba's Canal server (canal.server 1.1.7) for this machine, on the port given
 * (11111 by default), reading the row binlog of the MariaDB on 127.0.0.1:3306 as user crm. Each destination a client
 * asks for is the database whose row changes it gets (bin/start.sh asks for the program's DB_NAME); the client's own
 * subscribe filter is not taken, so two programs on two databases never see each other's rows.
 */
public class CanalLauncher {
    public static void main(String[] args) {
        ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(ch.qos.logback.classic.Level.INFO);
        AtomicLong slaveIds = new AtomicLong(1000);
        // The client's connect rolls back first: that starts the destination it names.
        CanalServerWithEmbedded embedded = new CanalServerWithEmbedded() {
            @Override
            public void rollback(ClientIdentity client) {
                if (!isStart(client.getDestination())) {
                    start(client.getDestination());
                }
                super.rollback(client);
            }
        };
        embedded.setCanalInstanceGenerator(destination -> {
            CanalParameter parameter = new CanalParameter();
            parameter.setMetaMode(CanalParameter.MetaMode.MEMORY);
            parameter.setHaMode(CanalParameter.HAMode.HEARTBEAT);
            parameter.setIndexMode(CanalParameter.IndexMode.MEMORY_META_FAILBACK);
            parameter.setStorageMode(CanalParameter.StorageMode.MEMORY);
            parameter.setSourcingType(CanalParameter.SourcingType.MYSQL);
            parameter.setDbAddresses(List.of(new InetSocketAddress("127.0.0.1", 3306)));
            parameter.setDbUsername("crm");
            parameter.setDbPassword("crm");
            parameter.setSlaveId(slaveIds.incrementAndGet());
            parameter.setDetectingEnable(false);
            Canal canal = new Canal();
            canal.setId(slaveIds.get());
            canal.setName(destination);
            canal.setCanalParameter(parameter);
            return new CanalInstanceWithManager(canal, destination + "\\..*") {
                @Override
                public boolean subscribeChange(ClientIdentity client) {
                    return true;
                }
            };
        });
        embedded.start();
        CanalServerWithNetty server = CanalServerWithNetty.instance();
        server.setEmbeddedServer(embedded);
        server.setPort(args.length > 0 ? Integer.parseInt(args[0]) : 11111);
        server.start();
    }
}
